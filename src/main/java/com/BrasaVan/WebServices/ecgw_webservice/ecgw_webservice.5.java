package com.BrasaVan.WebServices.ecgw_webservice;

import java.util.List;
import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * SOAP 1.1 client for the ecgw service. Every operation builds a fresh envelope and transport, so
 * one instance holds no per-call state beyond url and timeOut.
 */
public class ecgw_webservice {
   /**
    * Public and mutable. Each call reads it when it builds its transport, so a change applies to
    * the next call, not to one already running.
    */
   public String  url = "https://soap-gateway.example/ecgateway/owi/webservices/ecgw_webservice.cfc";
   /**
    * Transport timeout in milliseconds; 60000 is 60 seconds.
    */
   public int timeOut = 60000;
   /**
    * Passes null headers, which routes the call through the three-argument
    * callWithBasicAuthetication.
    */
   public Object getClientIdentities(double clientid, double points, double responseSwitch){
      return getClientIdentities(clientid, points, responseSwitch,null);
   }
   /**
    * Returns null when the call throws, when the body is not a SoapObject, or when the body lacks
    * getClientIdentitiesResult. Callers cannot tell these cases apart.
    */
   public Object getClientIdentities(double clientid, double points, double responseSwitch, List<HeaderProperty> headers){
      String soapAction = "ecgw/getClientIdentities";
      // SoapEnvelope.VER11 selects the SOAP 1.1 envelope namespace; the server must accept 1.1 for
      // the request to parse.
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      // With implicitTypes set, ksoap2 writes no xsi:type attributes on the parameters, so the
      // server must infer each type from the element name.
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getClientIdentities");
      // Maps the type name Object in namespace ecgw to java.lang.Object for the envelope's
      // serializer.
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      // This double goes out through MarshalFloat as Double.toString text, so an id of 42 is sent
      // as "42.0". From 10^7 upward it switches to exponent form: 10000000 becomes "1.0E7".
      // Integers above 2^53 cannot be held exactly.
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("points", points);
      soapReq.addProperty("responseSwitch", responseSwitch);
      // Without this registration ksoap2 has no marshaller for double parameters, and serializing
      // the request fails inside the call. It must be registered before the transport call,
      // because that is when the body is written.
      new MarshalFloat().register(soapEnvelop);
      // Properties are written in the order they were added, so the order of the addProperty calls
      // above is the element order on the wire.
      soapEnvelop.setOutputSoapObject(soapReq);
      // A new transport per call; no connection or cookie state is kept between operations.
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         // Null headers select the overload without a header list. Any non-null list, even an
         // empty one, selects the header overload.
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         // After a SOAP fault, bodyIn is a SoapFault rather than a SoapObject. This cast then
         // throws ClassCastException, which the catch below turns into a null return. A null
         // bodyIn ends the same way through a NullPointerException.
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getClientIdentitiesResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getClientIdentitiesResult");
            return (new Object());
         }
      }catch(Exception exception){
         // Every failure, including a timeout or a transport error, is printed here and not
         // rethrown. The method then falls through to return null.
         exception.printStackTrace();
      }
      return null;
   }
   public Object getProductPlans(double planid){
      return getProductPlans(planid,null);
   }
   public Object getProductPlans(double planid, List<HeaderProperty> headers){
      String soapAction = "ecgw/getProductPlans";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getProductPlans");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("planid", planid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getProductPlansResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getProductPlansResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   public Object getSuburbs(String suburb_search_string){
      return getSuburbs(suburb_search_string,null);
   }
   public Object getSuburbs(String suburb_search_string, List<HeaderProperty> headers){
      String soapAction = "ecgw/getSuburbs";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getSuburbs");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("suburb_search_string", suburb_search_string);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getSuburbsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getSuburbsResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   public Object addAccount(String crn, String clientid, String makeActive, String mode){
      return addAccount(crn, clientid, makeActive, mode, null);
   }
   public Object addAccount(String crn, String clientid, String makeActive, String mode, List<HeaderProperty> headers){
      String soapAction = "ecgw/addAccount";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addAccount");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("crn", crn);
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("makeActive", makeActive);
      soapReq.addProperty("mode", mode);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("addAccountResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("addAccountResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Returns a SoapEnvelope, not Object, unlike the other operations.
    */
   public SoapEnvelope addPartition(String phoneid, String partitionid, String partition_renew, String session_var){
      return addPartition(phoneid, partitionid, partition_renew, session_var,null);
   }
   /**
    * The whole envelope is returned after the call, without checking bodyIn for an
    * addPartitionResult property. The caller must inspect bodyIn itself, and a SOAP fault comes
    * back inside it rather than as null.
    */
   public SoapEnvelope addPartition(String phoneid, String partitionid, String partition_renew, String session_var, List<HeaderProperty> headers){
      String soapAction = "ecgw/addPartition";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addPartition");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("phoneid", phoneid);
      soapReq.addProperty("partitionid", partitionid);
      soapReq.addProperty("partition_renew", partition_renew);
      // session_var is sent as a plain string parameter; nothing here adds it to the HTTP headers.
      soapReq.addProperty("session_var", session_var);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         // This is reached only if the transport call returned without throwing; any exception
         // yields null instead.
         return( soapEnvelop);
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Fifteen positional String and double parameters feed the request in this order, so swapping
    * two String arguments still compiles but sends values under the wrong element names.
    */
   public Object addClientOrder2(String clienttitle, String firstName, String lastName, String dob, String clientSIMsFlag, String label, String preport_sp, String sim, String fkplanid, String phonenumber, String ported, String phone_accno, String phone_dob, String partitionid, double partition_renew, VectorObject phones){
      return addClientOrder2(clienttitle, firstName, lastName, dob, clientSIMsFlag, label, preport_sp, sim, fkplanid, phonenumber, ported, phone_accno, phone_dob, partitionid, partition_renew, phones,null);
   }
   public Object addClientOrder2(String clienttitle, String firstName, String lastName, String dob, String clientSIMsFlag, String label, String preport_sp, String sim, String fkplanid, String phonenumber, String ported, String phone_accno, String phone_dob, String partitionid, double partition_renew, VectorObject phones, List<HeaderProperty> headers){
      String soapAction = "ecgw/addClientOrder2";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addClientOrder2");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clienttitle", clienttitle);
      soapReq.addProperty("firstName", firstName);
      soapReq.addProperty("lastName", lastName);
      soapReq.addProperty("dob", dob);
      soapReq.addProperty("clientSIMsFlag", clientSIMsFlag);
      soapReq.addProperty("label", label);
      soapReq.addProperty("preport_sp", preport_sp);
      soapReq.addProperty("sim", sim);
      soapReq.addProperty("fkplanid", fkplanid);
      soapReq.addProperty("phonenumber", phonenumber);
      soapReq.addProperty("ported", ported);
      soapReq.addProperty("phone_accno", phone_accno);
      soapReq.addProperty("phone_dob", phone_dob);
      soapReq.addProperty("partitionid", partitionid);
      // partition_renew is a double here, so it goes out as text like "1.0". In addPartition the
      // same element is a String sent as given.
      soapReq.addProperty("partition_renew", partition_renew);
      // This mapping must be added before the call, or the serializer has no type registered for
      // the phones property. It registers the phones element in namespace ecgw to VectorObject's
      // class.
      soapEnvelop.addMapping("ecgw", "phones", (new VectorObject()).getClass());
      soapReq.addProperty("phones", phones);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("addClientOrder2Result")){
            SoapObject r = (SoapObject)bdresponse.getProperty("addClientOrder2Result");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * msncount is a double, so a count of 5 is sent as "5.0".
    */
   public Object getAvailableMSNs(double msncount, String premium){
      return getAvailableMSNs(msncount, premium,null);
   }
   public Object getAvailableMSNs(double msncount, String premium, List<HeaderProperty> headers){
      String soapAction = "ecgw/getAvailableMSNs";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getAvailableMSNs");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("msncount", msncount);
      soapReq.addProperty("premium", premium);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getAvailableMSNsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getAvailableMSNsResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * Same request parameters as getAvailableMSNs. Only the action, the request element name and
    * the expected result property differ.
    */
   public Object getAvailableMSNs_json(double msncount, String premium){
      return getAvailableMSNs_json(msncount, premium,null);
   }
   public Object getAvailableMSNs_json(double msncount, String premium, List<HeaderProperty> headers){
      String soapAction = "ecgw/getAvailableMSNs_json";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getAvailableMSNs_json");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("msncount", msncount);
      soapReq.addProperty("premium", premium);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getAvailableMSNs_jsonResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getAvailableMSNs_jsonResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * friendtypeid is a double here but a String in addContacts, so the two operations put it on
    * the wire in different text forms, e.g. "3.0" against "3".
    */
   public Object removeContacts(String clientid, String email_id, double friendtypeid){
      return removeContacts(clientid, email_id, friendtypeid,null);
   }
   public Object removeContacts(String clientid, String email_id, double friendtypeid, List<HeaderProperty> headers){
      String soapAction = "ecgw/removeContacts";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "removeContacts");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("email_id", email_id);
      soapReq.addProperty("friendtypeid", friendtypeid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            // With headers, this operation calls the transport directly instead of
            // callWithBasicAuthetication. The headers list is passed through to the transport
            // unchanged.
            httpTransport.call(soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("removeContactsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("removeContactsResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   public Object getConnectedInfo(String mainfbid, String guestfbid, String guestclientid){
      return getConnectedInfo(mainfbid, guestfbid, guestclientid,null);
   }
   public Object getConnectedInfo(String mainfbid, String guestfbid, String guestclientid, List<HeaderProperty> headers){
      String soapAction = "ecgw/getConnectedInfo";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getConnectedInfo");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("mainfbid", mainfbid);
      soapReq.addProperty("guestfbid", guestfbid);
      soapReq.addProperty("guestclientid", guestclientid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getConnectedInfoResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getConnectedInfoResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * clientid and invoiceno are doubles, so invoice number 1234 is sent as "1234.0".
    */
   public Object getInvoice(double clientid, double invoiceno, String session_var){
      return getInvoice(clientid, invoiceno, session_var,null);
   }
   public Object getInvoice(double clientid, double invoiceno, String session_var, List<HeaderProperty> headers){
      String soapAction = "ecgw/getInvoice";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "getInvoice");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("invoiceno", invoiceno);
      soapReq.addProperty("session_var", session_var);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("getInvoiceResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("getInvoiceResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   public Object addContacts(String clientid, String email_id, String display_name, String email_add, String friendtypeid){
      return addContacts(clientid, email_id, display_name, email_add, friendtypeid,null);
   }
   public Object addContacts(String clientid, String email_id, String display_name, String email_add, String friendtypeid, List<HeaderProperty> headers){
      String soapAction = "ecgw/addContacts";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addContacts");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("email_id", email_id);
      soapReq.addProperty("display_name", display_name);
      soapReq.addProperty("email_add", email_add);
      soapReq.addProperty("friendtypeid", friendtypeid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("addContactsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("addContactsResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * This operation has no overload without headers. Passing null selects the
    * callWithBasicAuthetication variant without a header list.
    */
   public Object addStatuses(double clientid, double phoneid, String comment, double statusid, List<HeaderProperty> headers){
      String soapAction = "ecgw/addStatuses";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "addStatuses");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("clientid", clientid);
      soapReq.addProperty("phoneid", phoneid);
      soapReq.addProperty("comment", comment);
      soapReq.addProperty("statusid", statusid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers!=null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else{
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("addStatusesResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("addStatusesResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
   /**
    * phoneid is a double, so a phone id of 7 is sent as "7.0".
    */
   public Object checkLimits(double phoneid){
      return checkLimits(phoneid,null);
   }
   public Object checkLimits(double phoneid, List<HeaderProperty> headers){
      String soapAction = "ecgw/checkLimits";
      SoapSerializationEnvelope soapEnvelop = new SoapSerializationEnvelope(SoapEnvelope.VER11);
      soapEnvelop.implicitTypes = true;

      SoapObject soapReq = new SoapObject("ecgw", "checkLimits");
      soapEnvelop.addMapping("ecgw", "Object", (new Object()).getClass());
      soapReq.addProperty("phoneid", phoneid);
      new MarshalFloat().register(soapEnvelop);
      soapEnvelop.setOutputSoapObject(soapReq);
      HttpTransportSE httpTransport = new HttpTransportSE(this.url,this.timeOut);
      try{
         if(headers != null) {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop, headers);
         }else {
            callWithBasicAuthetication(httpTransport, soapAction, soapEnvelop);
         }
         SoapObject bdresponse = (SoapObject) soapEnvelop.bodyIn;
         if (bdresponse.hasProperty("checkLimitsResult")){
            SoapObject r = (SoapObject)bdresponse.getProperty("checkLimitsResult");
            return (new Object());
         }
      }catch(Exception exception){
         exception.printStackTrace();
      }
      return null;
   }
}

/*
 * Reads only the counts from a getAllFriends SOAP reply. It walks the same
 * getAllFriendsReturn/response groups as the friend-list mapper but ignores the friend entries. A
 * SoapFault body stores its fault code, and an exception during parsing stores the exception text
 * as the fault code, so getResultcode reports -1 in both cases. The two count getters sum whatever
 * totals the constructor stored.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import com.calvidor.ws.model.BaseObject;

import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MapGetNumberAllFriend extends BaseObject {
    
	String faultcode;
	int totalEmailFriend=0;
	int totalEmailFriendConnected=0;
	
	int totalFacebookFriend=0;
	int totalFacebookFriendConnected=0;
	
	int totalTwitterFriend=0;
	int totalTwitterFriendConnected=0;
	
	/**
	 * Only the email total and the two fb totals are assigned by the constructor; these other
	 * counters stay 0 and add nothing to the sums.
	 */
	int totalAddressFriend=0;
	int totalFriendConnected=0;
	
	public MapGetNumberAllFriend(SoapEnvelope soapEnvelope) {
	
		try{
			
			if (soapEnvelope!=null) {
				if (soapEnvelope.bodyIn instanceof SoapFault) {
					
					SoapFault soapFault = (SoapFault)soapEnvelope.bodyIn;
					
					faultcode = soapFault.faultcode;
					Log.i("NCS", faultcode);
									
					}else{
						
						
						SoapObject result = (SoapObject) soapEnvelope.bodyIn;
						
						if (result.hasProperty("getAllFriendsReturn")) 
						{
							SoapObject getAllFriendsResult = (SoapObject) result.getProperty("getAllFriendsReturn");
							
							// Get Mutiple Response
							if (getAllFriendsResult.hasProperty("response")) 
							{
								SoapObject object = (SoapObject) getAllFriendsResult.getProperty("response");
								
								if(object !=null){
									int count=object.getPropertyCount();
									
									// Totals are overwritten per group, so if several groups carry
									// the same total the last one wins.
									for(int i=0;i<count;i++){
										
										SoapObject obj=(SoapObject) object.getProperty(i);
										
										
										if (obj.hasProperty("total_email_calvidor")) {
											String total=obj.getProperty("total_email_calvidor").toString();
											// Integer.valueOf throws NumberFormatException on
											// non-numeric text, and the catch below turns that
											// into a stored fault.
											totalEmailFriend=Integer.valueOf(total);
										}
										if (obj.hasProperty("total_fb_friends_notconnected_calvidor")) {
											String total=obj.getProperty("total_fb_friends_notconnected_calvidor").toString();
											totalFacebookFriend=Integer.valueOf(total);
											
										}
										if (obj.hasProperty("total_fb_friends_connected_calvidor")) {
											String total=obj.getProperty("total_fb_friends_connected_calvidor").toString();
											totalFacebookFriendConnected=Integer.valueOf(total);
										}
										
									}
								}
								
							}
							
							
						}

					}
			
			
			}
			
			
		}catch(Exception ex){
			// A reply that cannot be read counts as a fault.
			faultcode = ex.toString();
		}

	}
	
	/**
	 * These serialization overrides expose nothing: zero count, null for any index, and setters
	 * that ignore their input.
	 */
	@Override
	public Object getProperty(int arg0) {
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 0;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
		
	}
	
	public int getNumberAllfriend(){
		// For example, 2 email and 4 fb-not-connected gives 6, since the twitter and address
		// counters stay 0.
		int total=totalAddressFriend+totalEmailFriend+totalFacebookFriend+totalTwitterFriend;
		return total;
	}
	public int getNumberAllFriendConnected(){
		// Only totalFacebookFriendConnected is ever set, so a reply with a connected-fb total of 7
		// returns 7.
		int total=totalEmailFriendConnected+totalFacebookFriendConnected+totalFriendConnected+totalTwitterFriendConnected;
		return total;
	}
	
	public int getResultcode(){
		int result=0;
		// Unlike a reference comparison, equals treats an empty fault code as no fault.
		if(faultcode !=null && !faultcode.equals("")){
			Log.v("NCS", "ResultCode"+faultcode);
			result=-1;
		}
		
		return result;
	}

}

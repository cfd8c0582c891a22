/*
 * Builds a client's account state from a SOAP reply: the client record, the phones, and the
 * session, id and long-term token strings. The constructor then runs calculateNextBillAmount,
 * which walks each phone's product plans to estimate the next bill. Rewards points and rates are
 * fetched on a background thread by refreshRewardsBalance. The points value is static and shared
 * by every instance, while the two rates belong to this object.
 */
package com.calvidor.ws.model;

import com.calvidor.enterprise.ServiceEnterprise;
import com.calvidor.utils.LongTermTokenHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ClientDetails {

	private String accessToken;
	private String longTermToken;
	ClientModel client;
	ArrayList<PhoneModel> phones=new ArrayList<PhoneModel>();
	String session_var;
	String calvidor_id;
	double RealBlance;

	private final String KEYCLIENT = "client";
	private final String KEY_PHONE = "phone";
	private final String KEY_SESSION_VAR = "session_var";
	private final String KEY_CALVIDOR_ID = "calvidor_id";

	/**
	 * Static, so setting it through any instance, including setyPoints, changes what every
	 * instance returns from getyPoints.
	 */
	private static volatile Integer yPoints = 0;
	/**
	 * volatile so values written by the refresh thread become visible to readers on other threads.
	 */
	private volatile float redeemRate;
	private volatile float earnRate;
	
	/**
	 * Total built by calculateNextBillAmount. It is 0 until that runs, and only partly summed if
	 * the calculation stops early on a bad date.
	 */
	private float nextBillAmount ;

	public ClientDetails() {

	}

	/**
	 * obj must not be null, since hasProperty is called on it directly.
	 */
	public ClientDetails(SoapObject obj) {

		if( obj.hasProperty(KEYCLIENT)){
			client=new ClientModel((SoapObject)obj.getProperty(KEYCLIENT));
		}
		// Phones are read only when a phone property exists. Then every direct SoapObject child
		// that carries fkplanid becomes a PhoneModel, whatever its name.
		if(obj.hasProperty(KEY_PHONE)){

			int count = obj.getPropertyCount();
			this.phones = new ArrayList<PhoneModel>();

			for(int i = 0; i < count; i++){
				if(obj.getProperty(i) instanceof SoapObject){
					SoapObject object = (SoapObject)obj.getProperty(i);
					if(object.hasProperty("fkplanid")){
						PhoneModel phone = new PhoneModel(object);
						this.phones.add(phone);
					}
				}
			}
		}
		if(obj.hasProperty(KEY_SESSION_VAR)){
			Object value=obj.getProperty(KEY_SESSION_VAR);
			// The value is taken only when it is exactly a SoapPrimitive; any other kind leaves
			// the field null. The same rule applies to the two fields below.
			if(value.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive=(SoapPrimitive)obj.getProperty(KEY_SESSION_VAR);
				session_var=primitive.toString();
			}
		}

		if(obj.hasProperty(KEY_CALVIDOR_ID)){
			Object value=obj.getProperty(KEY_CALVIDOR_ID);
			if(value.getClass().equals(SoapPrimitive.class)){
				SoapPrimitive primitive=(SoapPrimitive)obj.getProperty(KEY_CALVIDOR_ID);
				calvidor_id=primitive.toString();
			}
		}
		if(obj.hasProperty("long_term_access_token")) {
			Object value = obj.getProperty("long_term_access_token");
			if(value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive)obj.getProperty("long_term_access_token");
				longTermToken = primitive.toString();
				// The token is also passed to the shared LongTermTokenHolder instance.
				LongTermTokenHolder.instance.setToken(longTermToken);
			}
		}
		
		calculateNextBillAmount();
	}
	
	/**
	 * Resets the total to 0, then adds the amounts from each qualifying phone, so calling it again
	 * recomputes the total instead of adding to it.
	 */
	public void calculateNextBillAmount(){
		
		nextBillAmount = 0;
		
		HashMap<String, ProductPlanModel> current;
		HashMap<String, HashMap<String, ProductPlanModel>> packs;
		
		//month start/end dates arrive wrapped as {ts'...'}
		DateFormat dateFormatOO = new SimpleDateFormat("'{ts'''yyyy-MM-ddHH:mm:ss'''}'");
		
		//expiry dates are day-month-year
		DateFormat dateFormatAU = new SimpleDateFormat("dd-MM-yyyy");
		
		for(PhoneModel cpm : phones){
			
			packs = new HashMap<String, HashMap<String, ProductPlanModel>>();
			
			
			// packs should contain a hashmap with keys "current" and "pending" to reflect currently active packs and any future pack changes
			boolean currentPackIsBundle = false;
			boolean pendingPackIsBundle = false;

			// Phones with any other billing type contribute nothing.
			if(cpm.getBillingType() != 1){
				continue;
			}

			if(cpm.getNextBillDate()==null || cpm.getNextBillDate().isEmpty() || 
					cpm.getmonthStartDate()==null || cpm.getmonthStartDate().isEmpty() ||
					cpm.getmonthEndDate()==null || cpm.getmonthEndDate().isEmpty()) {
				continue;
			}
			
			Date monthStartDate;
			Date monthEndDate;
			
			try{
			monthStartDate = dateFormatOO.parse(cpm.getmonthStartDate());
			monthEndDate = dateFormatOO.parse(cpm.getmonthEndDate());
			}
			catch(ParseException pe){
				pe.printStackTrace();
				// A month date that fails to parse ends the whole calculation. Later phones are
				// not counted, and nextBillAmount keeps only what earlier phones added.
				return;
			}

			//cycle through the current phone's product plans and organise them by their codes, each under the key "current" or "pending"
			for(ProductPlanModel ppm : cpm.getProductplan()){
				
				current = new HashMap<String, ProductPlanModel>();
				
				// Plans with the same code share one map, so a later plan with that code
				// overwrites an earlier plan's current or pending slot.
				if(packs.containsKey(ppm.getCode()))
					current = packs.get(ppm.getCode());

				if(ppm.expiry != null && !ppm.expiry.isEmpty()) //a plan with an expiry date is the active one
					current.put("current", ppm);
				else												//a plan without an expiry date is awaiting activation
					current.put("pending", ppm);
				
				// An auto-renewing plan with no pending value also becomes its own pending entry.
				// One plan can then be both current and pending, and both of its amounts can be
				// counted in the same bill month.
				if(ppm.getAutorenewal().equals("auto") ){
					if(ppm.pending==null || ppm.pending.isEmpty()){
						current.put("pending", ppm);
					}
				}
				
				packs.put(ppm.code , current);
			}

			Calendar c = Calendar.getInstance();

			Date currentExpiryDate;
			Date currentStartDate;

			for(String key : packs.keySet()){

				if(packs.get(key).containsKey("current")){

					try {
						currentExpiryDate = dateFormatAU.parse(packs.get(key).get("current").expiry);

						//the current pack's period is taken to start 30 days before its expiry
						c.setTime(currentExpiryDate);
						// Example: an expiry 10 days after the bill month starts gives a start 20
						// days before it. The current plan is then not counted, but a pending plan
						// is counted if the month ends on or after the expiry.
						c.add(Calendar.DATE, -30);
						currentStartDate = c.getTime();
					} catch (Exception e) {
						// An unparsable expiry, which is expected as dd-MM-yyyy, also ends the
						// whole calculation early.
						return;
					}

					boolean currentPackAmountNeedsToBeAdded = false;
					boolean pendingPackAmountNeedsToBeAdded = false;

					// if current pack starts between starting date and ending date of one bill, then count the amount
					if( monthStartDate.compareTo(currentStartDate) <=0 && monthEndDate.compareTo(currentStartDate)>=0)
						currentPackAmountNeedsToBeAdded = true;

					//if pending pack starts between starting date and ending date of one bill, then count the amount
					if(monthStartDate.compareTo(currentExpiryDate) <=0 && monthEndDate.compareTo(currentExpiryDate)>=0 && packs.get(key).containsKey("pending")) 
						pendingPackAmountNeedsToBeAdded = true;

					//add up the pack amounts, with respect to what we determined above about their inclusion
					if(currentPackAmountNeedsToBeAdded){
						nextBillAmount += packs.get(key).get("current").amount;
						// Only an isBundle value of exactly 1 marks a bundle, and the flag then
						// applies to the whole phone.
						if(packs.get(key).get("current").isBundle.equals("1"))
							currentPackIsBundle = true;
					}

					if(pendingPackAmountNeedsToBeAdded){
						nextBillAmount += packs.get(key).get("pending").amount;
						if(packs.get(key).get("pending").isBundle.equals("1"))
							pendingPackIsBundle = true;
					}

				}
			}

			//set the discount applicable for any bundle as determined to be active
			if(currentPackIsBundle){
				// Each discount is subtracted at most once per phone, however many bundle plans
				// were counted.
				nextBillAmount -= cpm.getBundleDiscount();
			}

			if(pendingPackIsBundle){
				nextBillAmount -= cpm.getPendingBundleDiscount();
			}

			//add the phone's usage charges
			nextBillAmount += cpm.getTotalUsage();

		}// end for(cpm phone)
		
	}

	public ClientModel getClient() {
		return client;
	}

	public void setClient(ClientModel client) {
		this.client = client;
	}

	public ArrayList<PhoneModel> getPhones() {
		return phones;
	}

	/**
	 * Returns the first phone with that id, or null when none matches.
	 */
	public PhoneModel getPhoneById(int id) {

		for(PhoneModel phone: phones) {
			if(phone.getPhoneId() == id) {
				return phone;
			}
		}

		return null;
	}

	/**
	 * Replaces the list without recomputing nextBillAmount.
	 */
	public void setPhone(ArrayList<PhoneModel> phone) {
		this.phones = phone;
	}

	public double getRealBlance() {
		return RealBlance;
	}

	public void setRealBlance(double realBlance) {
		RealBlance = realBlance;
	}

	public String getSession_var() {
		return session_var;
	}

	public void setSession_var(String session_var) {
		this.session_var = session_var;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getLongTermToken() {
		return longTermToken;
	}

	public void setLongTermToken(String longTermToken) {
		this.longTermToken = longTermToken;
	}

	public void refreshRewardsBalance() {

		// Runs the three service calls off the calling thread and returns at once, so the getters
		// may return old values until the thread finishes. Nothing here signals when it is done.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				setyPoints(ServiceEnterprise.instance.getRewardsBalance());
				earnRate = ServiceEnterprise.instance.getRewardsEarnRateForAction("PURCHASE");
				redeemRate = ServiceEnterprise.instance.getRewardsRedeemRateForAction("PURCHASE");
			}
		}).start();

	}

	public Integer getyPoints() {
		return yPoints;
	}

	public void setyPoints(Integer yPoints) {

		ClientDetails.yPoints = yPoints;

	}

	public float getRedeemRate() {
		return redeemRate;
	}

	public void setRedeemRate(float redeemRate) {
		this.redeemRate = redeemRate;
	}

	public float getEarnRate() {
		return earnRate;
	}

	public void setEarnRate(float earnRate) {
		this.earnRate = earnRate;
	}

	public String getCalvidor_id() {
		return calvidor_id;
	}

	public void setCalvidor_id(String calvidor_id) {
		this.calvidor_id = calvidor_id;
	}

	public float getNextBillAmount(){
		return nextBillAmount;
	}
	
	public void setNextBillAmount(float in){
		nextBillAmount = in;
	}
	
}

/*
 * Turns a getAllFriends SOAP reply into a list of friends who are not connected, plus friend
 * counts per source. The constructor does all the parsing. A SoapFault body only stores its fault
 * code. Otherwise the constructor walks getAllFriendsReturn, then response, then each child group,
 * reading the leading total properties and mapping the remaining children to Friend objects. The
 * getters only read what the constructor filled in. Any exception during parsing is caught, which
 * leaves the fields as far as parsing got and no fault code.
 */
package com.calvidor.ws.mapping;

import android.util.Log;

import com.calvidor.model.Friend;
import com.calvidor.ws.model.BaseObject;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MapGetAllFriend extends BaseObject {
    
	/**
	 * Set only when the reply body is a SoapFault; getResultcode turns any non-null value into -1.
	 */
	String faultcode;
	int totalEmailFriend=0;
	int totalEmailFriendConnected=0;
	
	int totalFacebookFriend=0;
	int totalFacebookFriendConnected=0;
	
	/**
	 * The twitter and address totals, like totalEmailFriendConnected and totalFriendConnected, are
	 * never assigned by the constructor, so they add 0 to the getters' sums.
	 */
	int totalTwitterFriend=0;
	int totalTwitterFriendConnected=0;
	
	int totalAddressFriend=0;
	int totalFriendConnected=0;
	
	public ArrayList<Friend> arrayListFriend= new ArrayList<Friend>();
	
	public MapGetAllFriend(SoapEnvelope soapEnvelope) {
	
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
								SoapObject response = (SoapObject) getAllFriendsResult.getProperty("response");
								
								if(response !=null){
									// Each child of response is a group, and its totals are
									// written straight into the fields, so a total in a later
									// group replaces the same total from an earlier group.
									int count=response.getPropertyCount();
									for(int i=0;i<count;i++){
										SoapObject obj=(SoapObject) response.getProperty(i);
										// the total properties come first, the friend entries follow them
										int firstFriendIndex=0;
										int countdetail=obj.getPropertyCount();
										if (obj.hasProperty("total_email_calvidor")) {
											String total=obj.getProperty("total_email_calvidor").toString();
											totalEmailFriend=Integer.valueOf(total);
											firstFriendIndex++;
											
										}
										if (obj.hasProperty("total_fb_friends_notconnected_calvidor")) {
											String total=obj.getProperty("total_fb_friends_notconnected_calvidor").toString();
											totalFacebookFriend=Integer.valueOf(total);
											firstFriendIndex++;
										}
										if (obj.hasProperty("total_fb_friends_connected_calvidor")) {
											String total=obj.getProperty("total_fb_friends_connected_calvidor").toString();
											totalFacebookFriendConnected=Integer.valueOf(total);
											firstFriendIndex++;
										}
										
										for(int j=firstFriendIndex;j<countdetail;j++){
											SoapObject detail=(SoapObject) obj.getProperty(j);
											Friend model=new Friend();
											
											if(detail.hasProperty("email_add")){
												model.setEmailAddress(detail.getProperty("email_add").toString());
											}
											if(detail.hasProperty("display_name")){
												model.setDisplayName(detail.getProperty("display_name").toString());
											}if(detail.hasProperty("connected")){
												if(detail.getProperty("connected").toString().equals("1")){
													model.setConnected(true);
												}else{
													model.setConnected(false);
												}
												
											}
											if(detail.hasProperty("friendtypeid")){
												model.setFriendTypeId(Integer.valueOf(detail.getProperty("friendtypeid").toString()));
											}
											if(detail.hasAttribute("id")){
												model.setFriendId(Long.valueOf(detail.getAttribute("id").toString()));
											}
											if(detail.hasProperty("first_name")){
												model.setFirstName(detail.getProperty("first_name").toString());
											}
											if(detail.hasProperty("last_name")){
												model.setLastName(detail.getProperty("last_name").toString());
											}
											// fb_friend_name is read after display_name, so when
											// both are present it overwrites the display name.
											if(detail.hasProperty("fb_friend_name")){
												model.setDisplayName(detail.getProperty("fb_friend_name").toString());
											}
											
											model.setIsPending(false);
											// Entries whose connected property was "1" are
											// dropped, so the list holds only friends who are not
											// connected.
											if(!model.getConnected()){
												arrayListFriend.add(model);
											}
											
										}
										
										
									}
								}
								
							}
							
							
						}

					}
			
			
			}
			
			
		}catch(Exception ex){}

	}
	
	/**
	 * These serialization overrides expose no properties: zero count, null for any index, and
	 * setters that ignore their input.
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
		// Sums the four source totals, for example 3 email and 5 fb-not-connected gives 8.
		int total=totalAddressFriend+totalEmailFriend+totalFacebookFriend+totalTwitterFriend;
		return total;
	}
	public int getNumberAllFriendConnected(){
		int total=totalEmailFriendConnected+totalFacebookFriendConnected+totalFriendConnected+totalTwitterFriendConnected;
		return total;
	}
	public ArrayList<Friend> getAllFriend(){
		// arrayListFriend is created at declaration, so this guard only matters if the public
		// field was set to null from outside.
		if(arrayListFriend==null){
			arrayListFriend=new ArrayList<Friend>();
		}
		return arrayListFriend;
	}
	public int getResultcode(){
		int result=0;
		// Returns -1 once a fault code has been stored, else 0, which also holds when parsing
		// threw.
		if(faultcode !=null && faultcode!=""){
			Log.v("NCS", "ResultCode"+faultcode);
			result=-1;
		}
		
		return result;
	}

}

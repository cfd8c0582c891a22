package com.calvidor.ws.mapping;

import com.calvidor.model.Friend;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

/**
 * A class that wraps around the getFriends connections response data into
 * Friend Objects.
 */
public class MapGetFriendsConnections {

	String faultcode;
	List<Friend> listFriend=new ArrayList<Friend>();
	/**
	 * Refreshed from the list size each time getNumberFriendConnected() is called.
	 */
	int totalConnectedFriend=0;
	String connected_with,connected_to;
	
	
	/**
	 * The constructor that extracts the Friend Object from the soap envelope.
	 * 
	 * @param soapEnvelope
	 *            The response data.
	 */
	public MapGetFriendsConnections(SoapEnvelope soapEnvelope) {

		if (soapEnvelope != null) {
			if (soapEnvelope.bodyIn instanceof SoapFault) {

				SoapFault soapFault = (SoapFault) soapEnvelope.bodyIn;
				faultcode = soapFault.faultcode;

			} else {

				// the response data is converted to a soap object.
				try {
					// Any failure (a failed cast, a non-numeric client id) stops parsing at that
					// point; friends already added stay in the list.
					SoapObject result = (SoapObject) soapEnvelope.bodyIn;

					// The returned Soap object is check for properties of type
					// SoapObject with the property name getFriendsConnectionsReturn.
					if (result.hasProperty("getFriendsConnectionsReturn")) {
						SoapObject friendsConnectionsResult = (SoapObject) result
								.getProperty("getFriendsConnectionsReturn");

						// Get Multiple Response
						// the returned Soap object is check for properties of
						// type SoapObject with the property name response.
						if (friendsConnectionsResult.hasProperty("response")) {
							SoapObject object = (SoapObject) friendsConnectionsResult.getProperty("response");
							// is the object null
							if (object != null) {
								// This gets the number of child properties ie
								// friend group SoapObjects + 1
								int count = object.getPropertyCount();

								// The list is replaced only when response has children. Otherwise
								// the empty list from the field initializer remains.
								if (count > 0) {
									listFriend = new ArrayList<Friend>();
									int childObjectBegin = 0;

									// A clientid property counts as one child, and skipping it
									// assumes it comes first. For example, clientid plus 3 groups
									// gives count 4, and groups are read at indexes 1 to 3.
									if (object.hasProperty("clientid")) {
										childObjectBegin++;
									}

									for (int i = childObjectBegin; i < count; i++) {

										SoapObject friendGroup = (SoapObject) object
												.getProperty(i);
										
										if (friendGroup.hasProperty("connected_with ")
												&& friendGroup.hasAttribute("total")) {

											connected_with = friendGroup
													.getAttribute("total").toString();

										}
										
										
										if (friendGroup.hasProperty("connected_to")
												&& friendGroup.hasAttribute("total")) {

											connected_with = friendGroup
													.getAttribute("total").toString();

										}

										// Every child of a group is cast to SoapObject, so a
										// non-object child ends the whole parse through the outer
										// catch.
										int childcount = friendGroup.getPropertyCount();

										for (int j = 0; j < childcount; j++) {
											Friend model = new Friend();

											SoapObject friend = (SoapObject) friendGroup
													.getProperty(j);

											if (friend.hasAttribute("id")) {

												model.setClientID(Long
														.valueOf(friend
																.getAttribute("id")
																.toString()));

											}

											// A non-numeric fb_id is only logged; the friend is
											// still added without that id.
											if (friend.hasProperty("fb_id")) {
												try {

													model.setFriendId(Long
															.valueOf(friend
																	.getProperty(
																			"fb_id")
																	.toString()));
												} catch (NumberFormatException e) {

													e.printStackTrace();
												}
											}
											if (friend.hasProperty("first_name")) {
												model.setFirstName(friend
														.getProperty("first_name")
														.toString());

											}
											if (friend.hasProperty("last_name")) {
												model.setLastName(friend
														.getProperty("last_name")
														.toString());

											}
											if (friend.hasProperty("relationship_name")) {

												model.setRelationship_name(friend
														.getProperty(
																"relationship_name")
														.toString());
											}

											// Every friend read from this response is marked
											// connected.
											model.setConnected(true);

											listFriend.add(model);

										}

									}
								}
							}
						}
					}

				} catch (Exception ex) {

					ex.printStackTrace();
				}

			}

		}

	}

	/**
	 * Collects the friends listed under "connected_with" and "connected_to".
	 * 
	 * @param friendConnections
	 */
	public MapGetFriendsConnections(SoapObject friendConnections) {

		// Appends to the field-initialized list. Each side is parsed in its own try, so a failure
		// under connected_with does not stop connected_to.
		if (friendConnections.hasProperty("connected_with"))

		{

			try {

				SoapObject connectedWith = (SoapObject) friendConnections
						.getProperty("connected_with");
					loadFriends(connectedWith);
			} catch (Exception e) {

				
				e.printStackTrace();
			}
		}

		if (friendConnections.hasProperty("connected_to")) {

			try {

				SoapObject connectedTo = (SoapObject) friendConnections
						.getProperty("connected_to");

					loadFriends(connectedTo);

			} catch (Exception e) {
				e.printStackTrace();

			}

		}

	}

	/**
	 * Adds every child friend that has a non-empty first name.
	 * @param soapObject
	 */
	private void loadFriends(SoapObject soapObject) {

		// Children are read only when a friend_client property exists. After that, every
		// SoapObject child that has a first_name is considered, not only friend_client ones.
		if (soapObject.hasProperty("friend_client")) {

			int size = soapObject.getPropertyCount();

			for (int i = 0; i < size; i++) {

				if (soapObject.getProperty(i) instanceof SoapObject) {
					SoapObject obj=(SoapObject) soapObject.getProperty(i);
					if(obj.hasProperty("first_name")){
						Friend model=new Friend(obj);
						// Skips friends whose first name came back as an empty element
						// ("anyType{}") or as an empty string.
						if(!"anyType{}".equals(model.getFirstName()) && !"".equals(model.getFirstName())){
							listFriend.add(model);
						}
						
					}

				}

			}
		}
	}
	/**
	 * Get Number of Friend Connected,return totalConnectedFriend
	 */
	public int getNumberFriendConnected(){
		if(listFriend!=null){
			totalConnectedFriend=listFriend.size();
		}
		return totalConnectedFriend;
	}
	
	/**
	 * Get List Object of connected friend
	 * @return List<Friend>
	 */
	public List<Friend> getListFriendConnected(){
		if(listFriend==null){
			listFriend=new ArrayList<Friend>();
		}
		return listFriend;
	}



}

/*
 * Wraps the shared ecgw_webservice SOAP client so the rest of the app gets integer status codes,
 * strings or filled-in objects instead of raw SOAP replies. Each method makes one or more calls on
 * that client, hands the reply to a mapping class or reads its properties directly, then either
 * returns the result or copies it into an output list or object the caller passes in. Some methods
 * also store the parsed reply in the DataManager singleton, and callers read it from there after a
 * status of 0. Many methods use the codes 0 for success, 1 for failure and 4 for an invalid
 * session, and some use -1 when there is no reply. The class holds no per-call state, so calls can
 * come in any order, except changePassword, which needs login details already in DataManager.
 */
package com.calvidor.services;

import android.util.Log;

import com.BrasaVan.WebServices.ecgw_webservice.ecgw_webservice;
import com.calvidor.manager.DataManager;
import com.calvidor.model.Friend;
import com.calvidor.model.PersonalModle;
import com.calvidor.ws.mapping.ListItemDetailUsageMapping;
import com.calvidor.ws.mapping.MapAddPartition;
import com.calvidor.ws.mapping.MapCallLog;
import com.calvidor.ws.mapping.MapDoTopUp;
import com.calvidor.ws.mapping.MapEditClient;
import com.calvidor.ws.mapping.MapEditServiceEnableAutoPaid;
import com.calvidor.ws.mapping.MapGeneratebulkNumber;
import com.calvidor.ws.mapping.MapGetAllFriend;
import com.calvidor.ws.mapping.MapGetBoltons;
import com.calvidor.ws.mapping.MapGetFriendsConnections;
import com.calvidor.ws.mapping.MapGetNumberAllFriend;
import com.calvidor.ws.mapping.MapGroupDetailUsage;
import com.calvidor.ws.mapping.MapMakeRecommedation;
import com.calvidor.ws.mapping.MapRequestConnection;
import com.calvidor.ws.mapping.MapSendInvite;
import com.calvidor.ws.mapping.MapTransactions;
import com.calvidor.ws.model.ActivityFeedCollection;
import com.calvidor.ws.model.AddPartitionDataResponseModel;
import com.calvidor.ws.model.BoltonsDataResponseModel;
import com.calvidor.ws.model.DoTopUpDataResponseModel;
import com.calvidor.ws.model.EditServiceEnableAutoPaidDataResponseModel;
import com.calvidor.ws.model.ItemAcknowledgementSetConnection;
import com.calvidor.ws.model.ItemAcknowledgementSetNotifycation;
import com.calvidor.ws.model.MakeRecommandResponse;
import com.calvidor.ws.model.SendInviteReponse;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class CalvidorWebService {

	private static CalvidorWebService instance = null;

	/**
	 * Creates the object on the first call and returns that same object after that. The class has
	 * no instance fields, so every caller shares one stateless object.
	 */
	public static CalvidorWebService getInstance() {
		if (instance == null) {
			instance = new CalvidorWebService();
		}
		return instance;
	}

	private static String MSN = "msn";

	private static double MODE = 1;

	/**
	 * Passed to doLogin as its response-switch argument. getPhoneDetail takes its switch from the
	 * caller instead.
	 */
	private static String RESPONSESWITCH = "0";
	
	/**
	 * Returns 3 when the reply carries an "error" property and 0 otherwise. The reply is not
	 * checked for null, so a null reply throws NullPointerException at hasProperty. The client
	 * takes the password before the email, so the order differs from this method's parameters.
	 */
	public int loginClientDetail(String email, String password, String msn) {
		SoapObject returnObj = ecgw_webservice.getInstance().doLogin(password,
				email, RESPONSESWITCH, msn);
		if (returnObj.hasProperty("error")) {
			return 3;
		} else {
			Log.v("NCS", "LOGIN_OK");
			return 0;
		}

	}

	/**
	 * Passes the call straight through and returns the client's acknowledgement object unchanged,
	 * with no status derived here.
	 */
	public ItemAcknowledgementSetNotifycation editClientNotifycation(
			double clientid, String push_notify) {
		return ecgw_webservice.getInstance().editClientNotifycation(clientid,
				push_notify);
	}

	public ItemAcknowledgementSetConnection editClientConnection(
			double clientid, String connection) {
		return ecgw_webservice.getInstance().editClientConnecttion(clientid,
				connection);
	}

	

	/**
	 * Appends the parsed friends to the caller's list without clearing it first, so calling again
	 * with the same list collects duplicates. The returned value is the mapping's result code.
	 */
	public int getAllFriend(String clientid, String friendtypeid,
			ArrayList<Friend> list) {
		SoapEnvelope returnObj = ecgw_webservice.getInstance().getAllFriends(
				clientid, friendtypeid);
		MapGetAllFriend model = new MapGetAllFriend(returnObj);
		list.addAll(model.getAllFriend());
		return model.getResultcode();
	}
	
	/**
	 * Makes the same remote call as getAllFriend but returns the whole mapping, so the caller
	 * reads counts or codes from it directly.
	 */
	public MapGetNumberAllFriend getNumAllFriend(String clientid, String friendtypeid) {
		SoapEnvelope returnObj = ecgw_webservice.getInstance().getAllFriends(clientid, friendtypeid);
		MapGetNumberAllFriend model = new MapGetNumberAllFriend(returnObj);
		return model;
	}

	/**
	 * The status starts at -1 and stays there for a null reply or an error text that is not the
	 * session error. With no "value" property, the reply is parsed, stored in DataManager and
	 * gives 0. A value containing the session-error text gives 4.
	 */
	public int getDetailUsage(double phoneid, double groupid,
			String session_var, String startDate, String endDate) {
		SoapObject returnObj = ecgw_webservice.getInstance()
				.getDetailUsageDuc(phoneid, groupid, session_var, startDate,
						endDate);
		int responseCode = -1;
		if (returnObj != null) {
			if (!returnObj.hasProperty("value")) {
				ListItemDetailUsageMapping data = new ListItemDetailUsageMapping(
						returnObj);
				DataManager.getInstance().setListItemDetailUsageMapping(data);
				responseCode = 0;
			} else {
				SoapPrimitive errorCode = (SoapPrimitive) returnObj
						.getProperty("value");
				if (errorCode.toString().contains(
						"SECURITY ERROR - Session is not valid")) {
					responseCode = 4;
				}
			}
		}
		return responseCode;
	}

	/**
	 * The mapping is built and stored in DataManager before the reply is checked, so even a null
	 * or error reply replaces the earlier stored usage. On a reply without "value", the result is
	 * 0 when DataManager hands back a stored mapping and 1 when it does not.
	 */
	public int getAllGroupDetailUsage(String phoneId, String session_var,
			String startDate, String endDate) {
		SoapObject returnObj = ecgw_webservice.getInstance()
				.getGroupDetailedUsage3(phoneId, session_var, startDate,
						endDate);
		MapGroupDetailUsage responseMapping = new MapGroupDetailUsage(returnObj);
		DataManager.getInstance().setMapGroupDetailUsage(responseMapping);
		int responseError = -1;
		if (returnObj != null) {
			if (!returnObj.hasProperty("value")) {
				if (DataManager.getInstance().getMapGroupDetailUsage() != null) {
					responseError = 0;
				} else {
					responseError = 1;
				}
			} else {
				SoapPrimitive errorCode = (SoapPrimitive) returnObj
						.getProperty("value");
				if (errorCode.toString().contains(
						"SECURITY ERROR - Session is not valid")) {
					responseError = 4;
				}
			}
		}
		return responseError;
	}

	/**
	 * Follows the same order as getAllGroupDetailUsage: the collection is stored first, then the
	 * reply decides the result (-1 no reply, 0 or 1 by stored data, 4 invalid session).
	 */
	public int getActivityFeed(int clientId, String startDate, String endDate,
			Integer activityTypeId, Long fbId, int limit, int offset) {
		SoapObject returnObj = ecgw_webservice.getInstance().getMessageFeed(
				clientId, startDate, endDate, activityTypeId, fbId, limit,
				offset);

		ActivityFeedCollection activityCollection = new ActivityFeedCollection(
				returnObj);
		DataManager.getInstance()
				.setActivityFeedCollection(activityCollection);
		int responseError = -1;
		if (returnObj != null) {
			if (!returnObj.hasProperty("value")) {
				if (DataManager.getInstance().getActivityFeedCollection() != null) {
					responseError = 0;
				} else {
					responseError = 1;
				}
			} else {
				SoapPrimitive errorCode = (SoapPrimitive) returnObj
						.getProperty("value");
				if (errorCode.toString().contains(
						"SECURITY ERROR - Session is not valid")) {
					responseError = 4;
				}
			}
		}
		return responseError;
	}

	/**
	 * Unlike the usage methods, this one starts at 1, so a null reply gives 1 rather than -1. The
	 * call log is stored in DataManager only when the reply has no "value" property.
	 */
	public int getCallLog(String phoneId, String session_var,
			String startDate, String endDate, int limit, int offset,
			String groupName, String bPartySearch) {
		SoapObject returnObj = ecgw_webservice.getInstance().getCallLog(
				phoneId, session_var, startDate, endDate, limit, offset,
				groupName, bPartySearch);
		int responseError = 1;
		if (returnObj != null) {
			if (!returnObj.hasProperty("value")) {
				MapCallLog mapCallLog = new MapCallLog(returnObj);
				DataManager.getInstance().setMapCallLog(mapCallLog);
				responseError = 0;
			} else {
				SoapPrimitive errorCode = (SoapPrimitive) returnObj
						.getProperty("value");
				if (errorCode.toString().contains(
						"SECURITY ERROR - Session is not valid")) {
					responseError = 4;
				}
			}
		}
		return responseError;
	}

	/**
	 * Returns the mapping without checking the reply, so any status is read from the returned
	 * object.
	 */
	public MapGeneratebulkNumber generateBulkNumberString(String clientId,
			String numbers) {
		SoapObject returnObject = ecgw_webservice.getInstance()
				.generatebulkNumber(clientId, numbers);
		MapGeneratebulkNumber mapData = new MapGeneratebulkNumber(returnObject);
		return mapData;
	}

	/**
	 * Clears the list before filling it, so it holds only this reply's connections. A null list is
	 * allowed and just skips the copy. The return value is the connection count from the mapping,
	 * not a status code.
	 */
	public int getFriendConnection(String clientId, String relationshipid,
			String pendingstatus, List<Friend> listFriendConnected) {
		SoapObject returnObject = ecgw_webservice.getInstance()
				.getFriendsConnections(clientId, relationshipid, pendingstatus);
		MapGetFriendsConnections map = new MapGetFriendsConnections(
				returnObject);
		if (listFriendConnected != null) {
			listFriendConnected.clear();
			listFriendConnected.addAll(map.getListFriendConnected());
		}
		return map.getNumberFriendConnected();
	}

	/**
	 * The response object is updated only when the mapping has data, so otherwise it keeps
	 * whatever the caller put in it. The mapping's result code is returned either way.
	 */
	public int sendInvite(int phoneid, String clientid, String recipients,
			String message, double friendtypeid, SendInviteReponse response) {
		SoapEnvelope returnObject = ecgw_webservice.getInstance().sendInvite(
				phoneid, clientid, recipients, message, friendtypeid);
		MapSendInvite map = new MapSendInvite(returnObject);
		if (map.getResponseData() != null) {
			response.setInviteDataResponse(map.getResponseData());
		}

		return map.getResultcode();
	}

	/**
	 * Appends the recommendations to the caller's list and returns the mapping's result code.
	 */
	public int makeRecommedation(String phoneid,
			List<MakeRecommandResponse> list) {
		SoapEnvelope retObject = ecgw_webservice.getInstance()
				.makeRecommedation(phoneid);
		MapMakeRecommedation map = new MapMakeRecommedation(retObject);
		list.addAll(map.getMakeRecommendDataResponse());
		return map.getResultcode();
	}

	/**
	 * Starts at 1 and takes ResponseCode from the reply when it is present. Codes 1 and 5 clear
	 * the stored phone model, and any other code becomes 0. For example, a ResponseCode of "3"
	 * returns 0, and a null reply returns 1. A non-numeric code throws NumberFormatException from
	 * parseInt.
	 */
	public int getPhoneDetail(double phoneId, String responseSwitch) {
		int responseCode = 1;
		SoapObject returnOJ = ecgw_webservice.getInstance().getPhoneDetails(
				phoneId, responseSwitch);
		if (returnOJ != null) {
			if (returnOJ.getProperty("ResponseCode") != null) {
				responseCode = Integer.parseInt(returnOJ
						.getProperty("ResponseCode").toString());
			}
		}
		if (responseCode == 1 || responseCode == 5) {
			DataManager.getInstance().setPhoneModel(null);
		} else {
			responseCode = 0;
		}
		return responseCode;
	}

	/**
	 * Same decoding as getPhoneDetail. On success the mapping must be stored before the next
	 * statement, because the list is read back from it as property 0. A property 0 that is not an
	 * ArrayList throws ClassCastException.
	 */
	public int getTransactions(String clientId, String sessionVar) {
		int responseCode = 1;
		SoapObject returnOJ = ecgw_webservice.getInstance().getTransactions(
				clientId, sessionVar);
		if (returnOJ != null) {
			if (returnOJ.getProperty("ResponseCode") != null) {
				responseCode = Integer.parseInt(returnOJ
						.getProperty("ResponseCode").toString());
			}
		}
		if (responseCode == 1 || responseCode == 5) {
			DataManager.getInstance().setListTransactions(null);
		} else {
			responseCode = 0;
			DataManager.getInstance().setMapTransactions(
					new MapTransactions(returnOJ));
			DataManager
					.getInstance()
					.setListTransactions(
							(ArrayList) DataManager
									.getInstance().getMapTransactions()
									.getProperty(0));
		}
		return responseCode;
	}

	/**
	 * Appends the bolt-ons to the caller's list and returns the mapping's response code.
	 */
	public int getBoltons(String owi_rateplanid,
			List<BoltonsDataResponseModel> list) {
		SoapEnvelope returnObj = ecgw_webservice.getInstance().getBoltons(
				owi_rateplanid);
		MapGetBoltons map = new MapGetBoltons(returnObj);
		list.addAll(map.getResponseData());
		return map.getResponseCode();
	}

	/**
	 * The caller's list works as an output parameter: each call adds one current-day entry after
	 * those already there.
	 */
	public int editClient(PersonalModle user, List<String> currentday) {
		SoapEnvelope returnObj = ecgw_webservice.getInstance().editClient(user);
		MapEditClient map = new MapEditClient(returnObj);
		currentday.add(map.getCurrentDay());
		return map.getResultcode();
	}

	/**
	 * Reads the client id from the login details in DataManager, so it throws NullPointerException
	 * if login details have not been stored there. MapEditClient is reused to pull the result code
	 * from the reply.
	 */
	public int changePassword(String newPassword) {
		String clientID = String.valueOf(DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getClient().getClientID());
		SoapEnvelope returnObj = ecgw_webservice.getInstance().changePassword(
				clientID, newPassword);
		MapEditClient map = new MapEditClient(returnObj);
		return map.getResultcode();
	}

	/**
	 * Copies five fields from the parsed reply into the caller's object. If the mapping has no
	 * response data, the first copy throws NullPointerException.
	 */
	public int addPartition(String phoneid, String partitionid,
			String partition_renew, String session_var,
			AddPartitionDataResponseModel response) {
		SoapEnvelope returnObj = ecgw_webservice.getInstance().addPartition(
				phoneid, partitionid, partition_renew, session_var);
		MapAddPartition map = new MapAddPartition(returnObj);
		AddPartitionDataResponseModel data = map.getResponseData();
		response.setCurrentDateTime(data.getCurrentDateTime());
		response.setResult(data.getResult());
		response.setSessionVar(data.getSessionVar());
		response.setSource(data.getSource());
		response.setThisPartitionId(data.getThisPartitionId());
		return map.getResponseCode();
	}

	/**
	 * Adds one entry to listAdd per call and returns the mapping's result code.
	 */
	public int requestConnection(String mainfbid, String guestfbid,
			String relation, String related_relationship, ArrayList<String> listAdd) {
		SoapEnvelope returnObj = ecgw_webservice.getInstance().requestConnection(
				mainfbid, guestfbid, relation, related_relationship);
		MapRequestConnection map = new MapRequestConnection(returnObj);
		listAdd.add(map.getAddResponse());
		return map.getResultcode();
	}

	/**
	 * Returns the reply's result string instead of a code, after copying that result and the reply
	 * time into the caller's object.
	 */
	public String doTopUp(String amount, String phoneid, String pin,
			String product, int points, String session_var,
			DoTopUpDataResponseModel response) {
		SoapEnvelope returnObj = ecgw_webservice.getInstance().doTopup(amount,
				phoneid, pin, product, points, session_var);
		MapDoTopUp map = new MapDoTopUp(returnObj);
		response.setCurrentDateTime(map.getResponseData().getCurrentDateTime());
		response.setResult(map.getResponseData().getResult());
		return map.getResponseData().getResult();
	}

	/**
	 * Passes null as the client's last argument. Only the message and reply time are copied into
	 * data, and the mapping's response code is returned.
	 */
	public int editServiceEnableAutoPay(String phoneid, String top_up_amount,
			String top_up_balance, String session_var,
			EditServiceEnableAutoPaidDataResponseModel data) {
		SoapEnvelope returnObj = ecgw_webservice.getInstance()
				.editServiceEnableAutoPay(phoneid, top_up_amount,
						top_up_balance, session_var, null);
		MapEditServiceEnableAutoPaid map = new MapEditServiceEnableAutoPaid(
				returnObj);
		data.setMessage(map.getResponseData().getMessage());
		data.setCurrentDateTime(map.getResponseData().getCurrentDateTime());
		return map.getResponseCode();
	}

	public int editPhoneDetails(
			int phoneid,
			String primary_servicecontract_whitepageslisting,
            String primary_features_callholdcallwait,
            String primary_features_roaming,
            String primary_features_clip,
            String primary_features_clir,
            String top_up_amount,
            String top_up_frequency,
            String top_up_day,
            String top_up_balance,
            String top_up_password,
            String sms_top_up,
            String min_balance,
            String label,
            String phonenumber,
            Double IPND_Error,
            String IPND_ErrorCodes,
            String session_var,
            String divertnumber,
            Integer smsLimit,
            boolean makePrimary,
            boolean voiceMail,
            Integer clientId, 
            boolean activate4g
			){
		// Each step runs in order with the same session_var. A step that fails makes the result 1,
		// and the later steps still run.
		boolean failed = null == ecgw_webservice.getInstance().editService(phoneid, primary_servicecontract_whitepageslisting, primary_features_callholdcallwait, primary_features_roaming, primary_features_clip, primary_features_clir, top_up_amount, top_up_frequency, top_up_day, top_up_balance, top_up_password, sms_top_up, min_balance, label, phonenumber, IPND_Error, IPND_ErrorCodes, session_var);
		// Runs only for a non-empty divert number. The voiceMail flag picks "30" and "0" or "0"
		// and the divert number for two of the arguments; the other three divert arguments are
		// always the divert number.
		if(divertnumber != null && divertnumber.length() > 0) {
			failed |= null == ecgw_webservice.getInstance().modifyDiverts(phoneid, divertnumber, divertnumber, voiceMail ? "30" : "0", voiceMail ? "0" : divertnumber, divertnumber, session_var);
		}
		if(makePrimary) {
			failed |= null == ecgw_webservice.getInstance().setMainPhone(phoneid, clientId, session_var);
		}
		if(smsLimit != null) {
			failed |= null == ecgw_webservice.getInstance().psmsModifyLimits(phoneid, smsLimit, session_var);
		}
		// With the 4G switch the result is the new phone id, or 1 when the switch fails. Without it
		// the result is 0, or 1 when a step failed.
		if(activate4g) {
			SoapObject objectReturn = ecgw_webservice.getInstance().switchTo4G(phoneid, clientId, session_var);
			int messageid=0;
			// Logs the reply before any check, so a null reply from switchTo4G throws
			// NullPointerException here and no result is returned.
			Log.i("returnObject", objectReturn.toString());
			// A reported ResponseError or a message id of 0 gives 1. Otherwise the phone id from
			// property 2 is returned. A reply with fewer than 4 properties falls through to the result of the steps.
			if (objectReturn.hasProperty("ResponseError")) {
				return 1;
			} else {
				// Properties 3 and 2 are read by position. For example, a property 3 value of "0"
				// returns 1, while "17" with a property 2 value of "12345" returns 12345.
				// Non-numeric values throw NumberFormatException.
				if (objectReturn.getPropertyCount() >= 4) {
					SoapObject messageElement = (SoapObject) objectReturn
							.getProperty(3);
					messageid = Integer.parseInt(messageElement.getProperty("value")
							.toString());
					if (messageid == 0) { // ERROR
						return 1;
					} else {
						SoapObject phoneElement = (SoapObject) objectReturn
								.getProperty(2);
						return Integer.parseInt(phoneElement.getProperty("value")
								.toString());

					}
				}
			}
				
			}
		return failed ? 1 : 0;
		}
			

	/**
	 * Returns null when the reply has no "error" property and the error's Message text otherwise,
	 * so a null result means the request was accepted.
	 */
	public String resetPassword(String email) {
		String error = null;
		SoapObject returnObj = ecgw_webservice.getInstance().getPassword(email);
		if (returnObj.hasProperty("error")) {
			SoapObject errObject = (SoapObject) returnObj.getProperty("error");
			error = errObject.getProperty("Message").toString();
		}
		return error;
	}

	/**
	 * Returns an empty list unless the reply has a "search_client" property. It then scans every
	 * property, keeping only nested objects that have a firstname. Offset and limit are passed
	 * through unchanged.
	 */
	public List<Friend> searchOtherMembers(String keyword, int offset, int limit){
		SoapObject returnObj = ecgw_webservice.getInstance().searchOtherMembers(keyword, offset, limit);
		List<Friend> listFriend = new ArrayList<Friend>();
		if (returnObj.hasProperty("search_client")) {
			int size = returnObj.getPropertyCount();
			for (int i = 0; i < size; i++) {
				Object object = returnObj.getProperty(i);
				if (object instanceof SoapObject) {
					SoapObject obj = (SoapObject) object;
					if (obj.hasProperty("firstname")) {
						Friend friendModel = new Friend(obj);
						// Entries whose first name is the literal text anyType{} are left out of
						// the list.
						if(!"anyType{}".equals(friendModel.getFirstName())) {
							listFriend.add(friendModel);
						}
					}
				}
			}
		}
		return listFriend;
	}
}

/*
 * Builds a read-only message feed entry from a ksoap2 SoapObject returned by a web service. All
 * parsing happens in the constructor, which copies the id attribute and each optional property
 * into fields. The class offers only getters, so an entry is fixed once it is built. A property
 * that is absent leaves its field null, a friend id that is present but blank becomes "0", and a
 * date that fails to parse leaves dateSent null.
 */
package com.calvidor.ws.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

public class MessageFeedModel {
	
	/**
	 * Each field is assigned at most once, in the constructor, because there are no setters.
	 */
	private String activityFeedId;
	private String message;
	private String fkFriendFbId1;
	private String fkFriendId1;
	private String fkFriendFbId2;
	private String fkFriendId2;
	private String fkFriendName1;
	private String fkFriendName2;
	
	private Date dateSent;
	
	private String activityName;
	
	private String activityTypeId;
	
	/**
	 * The id comes from an attribute rather than a child property, and it is read without any
	 * check, so every object passed in must carry an id attribute.
	 */
	public MessageFeedModel(SoapObject object) {
		
		activityFeedId = object.getAttribute("id").toString();
		
		if(object.hasProperty("message"))
			message = object.getProperty("message").toString();
		
		if(object.hasProperty("date_sent")) {
			// The pattern expects year-month-day followed by a 24-hour hour and minute with no
			// seconds, and it is read in the device's default time zone.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			
			String date = object.getProperty("date_sent").toString();
			
			try {
				this.dateSent = simpleDateFormat.parse(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		
		if(object.hasProperty("fk_friend_fb_id_1")) {
			fkFriendFbId1 = object.getProperty("fk_friend_fb_id_1").toString();
			// A blank id is stored as "0", so callers see null when the property is missing and
			// "0" when it is present but empty; the same rule applies to the three ids below.
			if ("".equals(fkFriendFbId1)) {
				fkFriendFbId1 = "0";
			}			
		}

		if(object.hasProperty("fk_friend_id_1")) {
			fkFriendId1 = object.getProperty("fk_friend_id_1").toString();
			if ("".equals(fkFriendId1)) {
				fkFriendId1 = "0";
			}			
		}

		if(object.hasProperty("fk_friend_fb_id_2")) {
			fkFriendFbId2 = object.getProperty("fk_friend_fb_id_2").toString();
			if ("".equals(fkFriendFbId2)) {
				fkFriendFbId2 = "0";
			}			
		}

		if(object.hasProperty("fk_friend_id_2")) {
			fkFriendId2 = object.getProperty("fk_friend_id_2").toString();
			if ("".equals(fkFriendId2)) {
				fkFriendId2 = "0";
			}			
		}
	}

	/**
	 * @return the activityFeedId
	 */
	public String getActivityFeedId() {
		return activityFeedId;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the fkFriendFbId1
	 */
	public String getFkFriendFbId1() {
		return fkFriendFbId1;
	}

	/**
	 * @return the fkFriendId1
	 */
	public String getFkFriendId1() {
		return fkFriendId1;
	}

	/**
	 * @return the fkFriendFbId2
	 */
	public String getFkFriendFbId2() {
		return fkFriendFbId2;
	}

	/**
	 * @return the fkFriendId2
	 */
	public String getFkFriendId2() {
		return fkFriendId2;
	}

	/**
	 * @return the fkFriendName1
	 */
	public String getFkFriendName1() {
		return fkFriendName1;
	}

	/**
	 * @return the fkFriendName2
	 */
	public String getFkFriendName2() {
		return fkFriendName2;
	}

	/**
	 * @return the dateSent
	 */
	public Date getDateSent() {
		return dateSent;
	}

	/**
	 * @return the activityTypeId
	 */
	public String getActivityTypeId() {
		return activityTypeId;
	}

	/**
	 * @return the activityName
	 */
	public String getActivityName() {
		return activityName;
	}
	
}

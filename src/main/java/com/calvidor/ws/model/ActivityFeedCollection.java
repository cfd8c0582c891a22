package com.calvidor.ws.model;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class ActivityFeedCollection {
	
	private List<MessageFeedModel> messages = new ArrayList<MessageFeedModel>();
	
	/**
	 * A null reply (a failed call) gives no messages. Children are read only when an activity_feed
	 * property exists.
	 * Then every direct SoapObject child that carries activitytypeid becomes a message, whatever
	 * its own name.
	 */
	public ActivityFeedCollection(SoapObject activities){
		if(activities != null && activities.hasProperty("activity_feed")){
			
			int propertiesCount = activities.getPropertyCount();
			
			for(int i = 0; i < propertiesCount; i++){
				if(activities.getProperty(i) instanceof SoapObject){
					SoapObject object = (SoapObject)activities.getProperty(i);
					
					if(object.hasProperty("activitytypeid")){
						MessageFeedModel message = new MessageFeedModel(object);
						messages.add(message);
					}
					
				}
			}
		}
	}

	public List<MessageFeedModel> getMessages() {
		return messages;
	}
}

/*
 * Maps a usage SOAP object into GroupDetailUsage entries, one for each child whose class is
 * exactly SoapObject. Each entry's billing group type comes from the child's name attribute. Each
 * numeric field that is present is copied as text, and an empty element (which ksoap2 prints as
 * anyType{}) or empty text becomes "0". Results go into a static list that the constructor clears
 * first, so all instances share one list holding only the latest parse. getGroupDetailsUsage hands
 * out that list itself.
 */
package com.calvidor.ws.mapping;

import com.calvidor.model.BillingGroupType;
import com.calvidor.ws.model.GroupDetailUsage;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * A class that wraps around the getUsage response data into GroupDetailUsage
 * Objects.
 */
public class MapGroupDetailUsage {

	    /**
	     * Reassigned for each child; after construction it refers to the last model built, whether
	     * or not that model was added.
	     */
	    GroupDetailUsage itemGroupDetailUsageWSModel;
	    
	    /**
	     * Static and shared by every instance, so building a new mapper empties and refills the
	     * list that earlier callers received.
	     */
	    public static ArrayList<GroupDetailUsage> arrayListGroupDetailUsage = new ArrayList<GroupDetailUsage>();
	    
		
	    
	    /**
		 * The constructor that extracts Group detail Usage Object from the soap
		 * object.
		 * 
		 * @param soapObject
		 *            The response data.
		 */
	    public MapGroupDetailUsage(SoapObject soapObject) {
	        
	        // Cleared before the null check, so passing null leaves the shared list empty.
	        arrayListGroupDetailUsage.clear();
	        
	        if (soapObject != null) {
	            
	            
	            int size = soapObject.getPropertyCount();
	            
	            for (int i = 0; i < size; i++) {
	                
	                itemGroupDetailUsageWSModel = new GroupDetailUsage();
	                
	                Object object = soapObject.getProperty(i);
	                
	                // Exact class comparison: a SoapObject subclass or a primitive child is
	                // skipped and adds no entry.
	                if(object.getClass().equals(SoapObject.class))
	                {
	                    SoapObject soapObject2 = (SoapObject) soapObject.getProperty(i);
	                    
	                	// The name attribute is cast to String and resolved through
	                	// BillingGroupType.getByName.
	                	String groupName = (String)soapObject2.getAttribute("name");
	                	itemGroupDetailUsageWSModel.setBillingGroupType(BillingGroupType.getByName(groupName));
	                	
	                    if (soapObject2.hasProperty("limit"))
	                    {
	                        
	                        // For example, anyType{} or "" becomes "0" and "500" stays "500". A
	                        // missing limit leaves the model's default.
	                        if (soapObject2.getProperty("limit").toString().equalsIgnoreCase("anyType{}") || soapObject2.getProperty("limit").toString().equalsIgnoreCase(""))
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setLimit("0");
	                        }
	                        else
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setLimit(soapObject2.getProperty("limit").toString());
	                        }
	                        
	                    }
	                    
	                    
	                    if (soapObject2.hasProperty("increment")) {
	                        
	                        // Unlike the other fields, an empty element becomes "" rather than
	                        // "0", and empty text is copied unchanged.
	                        if (soapObject2.getProperty("increment").toString().equalsIgnoreCase("anyType{}")) {
	                            
	                            itemGroupDetailUsageWSModel.setIncrement("");
	                        }
	                        else
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setIncrement(soapObject2.getProperty("increment").toString());
	                        }
	                    }
	                    
	                    if (soapObject2.hasProperty("numofrecords"))
	                    {
	                        
	                        // Same rule as limit: an empty element or empty text stores "0",
	                        // anything else is copied as text.
	                        if (soapObject2.getProperty("numofrecords").toString().equalsIgnoreCase("anyType{}") || soapObject2.getProperty("numofrecords").toString().equalsIgnoreCase(""))
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setNumofrecords("0");
	                        }
	                        else
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setNumofrecords(soapObject2.getProperty("numofrecords").toString());
	                        }
	                        
	                    }
	                    
	                    
	                    if (soapObject2.hasProperty("seconds"))
	                    {
	                        
	                        // Seconds follow the same pattern, so "0" stands in for an empty
	                        // element.
	                        if (soapObject2.getProperty("seconds").toString().equalsIgnoreCase("anyType{}") || soapObject2.getProperty("seconds").toString().equalsIgnoreCase(""))
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setSeconds("0");
	                        }
	                        else
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setSeconds(soapObject2.getProperty("seconds").toString());
	                        }
	                        
	                    }
	                    
	                    
	                    if (soapObject2.hasProperty("totalcost"))
	                    {
	                        
	                        // Totalcost stays a string; no numeric parsing happens here, so a
	                        // malformed value is stored as is.
	                        if (soapObject2.getProperty("totalcost").toString().equalsIgnoreCase("anyType{}") || soapObject2.getProperty("totalcost").toString().equalsIgnoreCase(""))
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setTotalcost("0");
	                        }
	                        else
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setTotalcost(soapObject2.getProperty("totalcost").toString());
	                        }
	                        
	                    }
	                    
	                    if (soapObject2.hasProperty("data_in_kb"))
	                    {
	                        
	                        // Data_in_kb follows the same empty-to-"0" rule as the fields above.
	                        if (soapObject2.getProperty("data_in_kb").toString().equalsIgnoreCase("anyType{}") || soapObject2.getProperty("data_in_kb").toString().equalsIgnoreCase(""))
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setData_in_kb("0");
	                        }
	                        else
	                        {
	                            
	                            itemGroupDetailUsageWSModel.setData_in_kb(soapObject2.getProperty("data_in_kb").toString());
	                        }
	                        
	                    }
	                    
	                	// An entry is added even when none of the optional fields were present,
	                	// since only the class check gates it.
	                	arrayListGroupDetailUsage.add(itemGroupDetailUsageWSModel);
	                    
	                } //end of if getclass equals all SoapObject
	                
	            } // end of for start from 0 size = soapObject.getPropertyCount();
	            
	        } // end of if soap object
	        
	    }
	    
	    public List<GroupDetailUsage> getGroupDetailsUsage()
	    {
	        // Returns the shared static list itself, so a later construction changes the contents
	        // the caller holds.
	        return arrayListGroupDetailUsage;
	    }

	}

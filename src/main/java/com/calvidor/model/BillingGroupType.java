/*
 * Enum of billing group kinds, each carrying a display name and a code. getByName and getByCode
 * scan values() in declaration order and return the first match, or null when nothing matches.
 */
package com.calvidor.model;

/**
 * Represents the different type of phone options available for a billing
 * group.
 */
public enum BillingGroupType {
	ALL("All" , "ALL"), 
	ONOA("Calvidor Voice" , "RP10"), 
	TALK("Voice" , "RP9"), 
	SMS("SMS" , "RP13"), 
	DATA("Data" , "RP12"), 
	INTERNATIONAL_VOICE("Intl" , "RP11"),
	PAYG("PAYG" , "PAYG"),
	BUNDLE("DATA" , "BUNDLE");

	private String name;
	private String code;

	private BillingGroupType(String name , String code){
		this.name = name;
		this.code = code;
	}
	

	/**
	 * The match is case-sensitive, so getByName("Data") gives DATA but getByName("DATA") gives
	 * BUNDLE. A null argument returns null, because equals is called on the constant's own name.
	 */
	public static BillingGroupType getByName(String name){
		for(BillingGroupType t : BillingGroupType.values()){
			if(t.name.equals(name)) return t;
		}
		return null;
	}
	
	public static BillingGroupType getByCode(String code){
		for(BillingGroupType t : BillingGroupType.values()){
			if(t.code.equals(code)) return t;
		}
		return null;
	}


	public String getName() {return name;}
	public String getCode() {return code;}

}

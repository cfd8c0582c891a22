/*
 * Mutable holder for usage figures. It keeps used and total pairs for voice, SMS, data and onoa,
 * plus initial voice figures, a separate float used/total pair, a cost and a BillingGroupType. It
 * does no arithmetic: callers fill it either through the long constructor or through the no-arg
 * constructor and setters, then read it back with getters.
 */
package com.calvidor.model;

import android.content.Context;

public class BillingModel {
	String billingName;
 int id;
 int idCurrenBilling;
 double voiceUsed;
 double voiceTotal;
 double smsUsed;
 double smsTotal;
 double initVoiceUsed;

 Context context;
 double initVoiceTotal;
 double dataUsed;
 double dataTotal;
 double onoaUsed;
 double onoaTotal;
 public String getBillingName() {
	return billingName;
}
public void setBillingName(String billingName) {
	this.billingName = billingName;
}
public double getOnoaUsed() {
	return onoaUsed;
}
public void setOnoaUsed(double onoaUsed) {
	this.onoaUsed = onoaUsed;
}
public double getOnoaTotal() {
	return onoaTotal;
}
public void setOnoaTotal(double onoaTotal) {
	this.onoaTotal = onoaTotal;
}
public int getIdCurrenBilling() {
	return idCurrenBilling;
}
public void setIdCurrenBilling(int idCurrenBilling) {
	this.idCurrenBilling = idCurrenBilling;
}
public BillingModel()
 {
	 
 }
 /**
  * The parameter order differs from the field order: initVoiceUsed and initVoiceTotal come right
  * after voiceTotal. A swapped pair of doubles still compiles without warning. billingName, total,
  * used, cost and billingGroup are left null or zero and must be set afterwards.
  */
 public BillingModel(Context context,int id,int idCurrenBilling,double voiceUsed,double voiceTotal,
		 double initVoiceUsed,double initVoiceTotal,double smsUsed,double smsTotal,
		 double dataUsed, double dataTotal,double onoaUsed,double onoaTotal){
	 this.idCurrenBilling=idCurrenBilling;
	 this.context = context;
	 this.id=id;
	 this.voiceUsed=voiceUsed;
	 this.voiceTotal = voiceTotal;
	 
	 
	 this.smsTotal=smsTotal;
	 this.smsUsed=smsUsed;
	 
	 this.initVoiceUsed=initVoiceUsed;
	 this.initVoiceTotal = initVoiceTotal;
	 
	 this.dataUsed=dataUsed;
	 this.dataTotal = dataTotal;
	 
	 this.onoaTotal = onoaTotal;
	 this.onoaUsed = onoaUsed;
	 
 }
 public int getId() {
 	return id;
 }

 public void setId(int id) {
 	this.id = id;
 }
 public double getVoiceUsed() {
	return voiceUsed;
}

public void setVoiceUsed(double voiceUsed) {
	this.voiceUsed = voiceUsed;
}

public double getVoiceTotal() {
	return voiceTotal;
}

public void setVoiceTotal(double voiceTotal) {
	this.voiceTotal = voiceTotal;
}

public double getInitVoiceUsed() {
	return initVoiceUsed;
}

public void setInitVoiceUsed(double initVoiceUsed) {
	this.initVoiceUsed = initVoiceUsed;
}

public double getInitVoiceTotal() {
	return initVoiceTotal;
}

public void setInitVoiceTotal(double initVoiceTotal) {
	this.initVoiceTotal = initVoiceTotal;
}

public double getSmsUsed() {
	return smsUsed;
}

public void setSmsUsed(double smsUsed) {
	this.smsUsed = smsUsed;
}

public double getSmsTotal() {
	return smsTotal;
}

public void setSmsTotal(double smsTotal) {
	this.smsTotal = smsTotal;
}

public double getDataUsed() {
	return dataUsed;
}

public void setDataUsed(double dataUsed) {
	this.dataUsed = dataUsed;
}

public double getDataTotal() {
	return dataTotal;
}

public void setDataTotal(double dataTotal) {
	this.dataTotal = dataTotal;
}
/**
 * This float pair is kept apart from the per-type double fields, and nothing here links them, so
 * setting voiceUsed does not change used.
 */
float total;
float used;
public float getTotal() {
	return total;
}
public void setTotal(float total) {
	this.total = total;
}
public float getUsed() {
	return used;
}
public void setUsed(float used) {
	this.used = used;
}

/**
 * Null until setBillingGroup is called, because neither constructor sets it.
 */
private BillingGroupType billingGroup;

public BillingGroupType getBillingGroup() {
	return billingGroup;
}

public void setBillingGroup(BillingGroupType billingGroup) {
	this.billingGroup = billingGroup;
}
/**
 * Defaults to 0 and is independent of every used and total value.
 */
private float cost;

public float getCost() {
	return cost;
}
public void setCost(float cost) {
	this.cost = cost;
}


}

/*
 * Mutable holder for one account transaction or invoice row, with a getter and setter for each
 * field and no parsing, validation or derived values, so every value reads back exactly as it was
 * set.
 */
package com.calvidor.ws.model;

public class TransactionsModel {
	/**
	 * Fields are package-private, so code in this package can assign them without using the
	 * setters; until set, ints and doubles read as zero and strings as null.
	 */
	int clientid;
	public int getClientid() {
		return clientid;
	}

	public void setClientid(int clientid) {
		this.clientid = clientid;
	}
	public int getPhoneId() {
		return phoneId;
	}

	public void setPhoneId(int phoneId) {
		this.phoneId = phoneId;
	}
	public int getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(int phonenumber) {
		this.phonenumber = phonenumber;
	}
	int phoneId;
	int phonenumber;
	/**
	 * Dates are kept as plain strings, and no format is enforced here, so producers and readers
	 * must agree on one.
	 */
	String insertdate;
	String transtype;
	/**
	 * Money values are stored as doubles, and no rounding or currency is applied here.
	 */
	double amount;
	double balance;
	String balance_in;
	String paymeth;
	double invoiceno;
	public String getInsertdate() {
		return insertdate;
	}

	public void setInsertdate(String insertdate) {
		this.insertdate = insertdate;
	}

	public String getTranstype() {
		return transtype;
	}

	public void setTranstype(String transtype) {
		this.transtype = transtype;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public String getBalance_in() {
		return balance_in;
	}

	public void setBalance_in(String balance_in) {
		this.balance_in = balance_in;
	}

	public String getPaymeth() {
		return paymeth;
	}

	public void setPaymeth(String paymeth) {
		this.paymeth = paymeth;
	}

	public double getInvoiceno() {
		return invoiceno;
	}

	public void setInvoiceno(double invoiceno) {
		this.invoiceno = invoiceno;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getInvoicedatefrom() {
		return invoicedatefrom;
	}

	public void setInvoicedatefrom(String invoicedatefrom) {
		this.invoicedatefrom = invoicedatefrom;
	}

	public String getInvoicedateto() {
		return invoicedateto;
	}

	public void setInvoicedateto(String invoicedateto) {
		this.invoicedateto = invoicedateto;
	}

	public String getDuedate() {
		return duedate;
	}

	public void setDuedate(String duedate) {
		this.duedate = duedate;
	}

	public double getBillpaid() {
		return billpaid;
	}

	public void setBillpaid(double billpaid) {
		this.billpaid = billpaid;
	}

	/**
	 * These fields are declared after their accessors, which does not matter in Java; they follow
	 * the same defaults as the fields above.
	 */
	String desc;
	String invoicedatefrom;
	String invoicedateto;
	String duedate;
	double billpaid;


}

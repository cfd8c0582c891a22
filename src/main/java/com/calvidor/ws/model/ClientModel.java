/*
 * Holds one client's profile, current address, billing state and direct-debit details, filled
 * either through setters or in one pass from a ksoap2 SoapObject reply. The SOAP constructor reads
 * each child property only when it is present, so absent ones keep Java defaults (null, 0, 0.0f),
 * and only the address strings from crnt_street_no to crnt_state are cleaned with checkAnyType.
 * Billing periods are worked out on demand from billDay: getBillingPeriod finds the period holding
 * today, and getAllPeriods steps it back month by month into a list.
 */
package com.calvidor.ws.model;

import com.calvidor.model.PeriodModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.ksoap2.serialization.SoapObject;

public class ClientModel implements Serializable {
	private int clientID;
	private String title;
	private String firstName;
	private String lastName;
	private String company;
	private String abn;
	private String acn;

	public ClientModel() {

	}

	/**
	 * Builds the model from one client element of a SOAP reply. The id comes from an XML
	 * attribute, not a child property, and must parse as an int; otherwise Integer.parseInt throws
	 * NumberFormatException and no object is made. Strings outside the address block are stored
	 * exactly as toString returns them, so an empty element can arrive as the literal "anyType{}".
	 */
	public ClientModel(SoapObject soapObject) {
		clientID = Integer.parseInt(soapObject.getAttribute("id").toString());
		if (soapObject.hasProperty("title"))
			title = soapObject.getProperty("title").toString();
		if (soapObject.hasProperty("firstname"))
			firstName = soapObject.getProperty("firstname").toString();
		if (soapObject.hasProperty("lastname"))
			lastName = soapObject.getProperty("lastname").toString();
		if (soapObject.hasProperty("company"))
			company = soapObject.getProperty("company").toString();
		if (soapObject.hasProperty("abn"))
			abn = soapObject.getProperty("abn").toString();
		if (soapObject.hasProperty("acn"))
			acn = soapObject.getProperty("acn").toString();
		if (soapObject.hasProperty("emailaddress"))
			emailAddress = soapObject.getProperty("emailaddress").toString();
		if (soapObject.hasProperty("fb_id"))
			fb_id = soapObject.getProperty("fb_id").toString();
		if (soapObject.hasProperty("dob"))
			dateOfBirth = soapObject.getProperty("dob").toString();
		if (soapObject.hasProperty("daytimephone"))
			datetimePhone = soapObject.getProperty("daytimephone").toString();

		/** Current Address */
		// unit
		try {
			// The unit number is read inside try/catch, so any exception here is printed, the
			// field stays null and parsing carries on with the street fields; unlike them, it is
			// not passed through checkAnyType.
			if (soapObject.hasProperty("crnt_unit_no"))
				currentUnitNumber = soapObject.getProperty("crnt_unit_no")
						.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each address string is cleaned straight after reading, so a value of "anyType{}" is
		// stored as "" while any other text, such as "12", is kept.
		if (soapObject.hasProperty("crnt_street_no")) {
			currentStreetNumber = soapObject.getProperty("crnt_street_no")
					.toString();
			currentStreetNumber = checkAnyType(currentStreetNumber);
		}

		if (soapObject.hasProperty("crnt_street_name")) {
			currentStreetName = soapObject.getProperty("crnt_street_name")
					.toString();
			currentStreetName = checkAnyType(currentStreetName);
		}

		if (soapObject.hasProperty("crnt_street_type")) {
			currentStreetType = soapObject.getProperty("crnt_street_type")
					.toString();
			currentStreetType = checkAnyType(currentStreetType);
		}

		if (soapObject.hasProperty("crnt_address1")) {
			currentAddress1 = soapObject.getProperty("crnt_address1").toString();
			currentAddress1 = checkAnyType(currentAddress1);
		}

		if (soapObject.hasProperty("crnt_address2")) {
			currentAddress2 = soapObject.getProperty("crnt_address2").toString();
			currentAddress2 = checkAnyType(currentAddress2);
		}

		if (soapObject.hasProperty("crnt_suburb")) {
			currentSuburb = soapObject.getProperty("crnt_suburb").toString();
			currentSuburb = checkAnyType(currentSuburb);
		}

		if (soapObject.hasProperty("crnt_state")) {
			currentState = soapObject.getProperty("crnt_state").toString();
			currentState = checkAnyType(currentState);
		}

		// The blank check stops Integer.valueOf from throwing on "" or "anyType{}"; a blank
		// postcode leaves the field at 0.
		if (soapObject.hasProperty("crnt_postcode"))
			if (!checkAnyType(soapObject.getProperty("crnt_postcode").toString()).equals(""))
				currentPostcode = Integer.valueOf(soapObject.getProperty(
						"crnt_postcode").toString());

		// clientstatus, billday, auto_connect and scoretotal skip only the exact empty string,
		// leaving the field at 0; any other non-numeric text, including "anyType{}", makes
		// Integer.valueOf throw NumberFormatException out of the constructor.
		if (soapObject.hasProperty("clientstatus"))
			if (!soapObject.getProperty("clientstatus").toString().equals(""))
				clientStatus = Integer.valueOf(soapObject.getProperty("clientstatus")
						.toString());

		// A billday of 0, the value when absent or blank, is treated as day 1 by getBillingPeriod.
		if (soapObject.hasProperty("billday"))
			if (!soapObject.getProperty("billday").toString().equals(""))
				billDay = Integer.valueOf(soapObject.getProperty("billday").toString());

		// Parsed with no blank check, so "" throws NumberFormatException, while "12.50" gives
		// 12.5f.
		if (soapObject.hasProperty("account_balance"))
			accountBalance = Float.valueOf(soapObject.getProperty("account_balance")
					.toString());

		// An empty overdue value is swapped for "0" before parsing, so it yields 0 instead of
		// throwing; "3" gives 3.
		if (soapObject.hasProperty("overdue"))
			overdue = Integer
					.valueOf((!soapObject.getProperty("overdue").toString().equals("")) ? soapObject
							.getProperty("overdue").toString() : "0");

		if (soapObject.hasProperty("push_notify"))
			pushNotify = soapObject.getProperty("push_notify").toString();

		if (soapObject.hasProperty("auto_connect"))
			if (!soapObject.getProperty("auto_connect").toString().equals(""))
				autoConnect = Integer.valueOf(soapObject.getProperty("auto_connect")
						.toString());

		// accountid, acc_no and fkphoneid_main are parsed with no blank check, so any value
		// present must be numeric; acc_no goes through Long.valueOf, so account numbers beyond int
		// range are kept.
		if (soapObject.hasProperty("accountid"))
			accountID = Integer.valueOf(soapObject.getProperty("accountid")
					.toString());

		if (soapObject.hasProperty("acc_type"))
			accountType = soapObject.getProperty("acc_type").toString();

		if (soapObject.hasProperty("acc_no"))
			accountNumber = Long.valueOf(soapObject.getProperty("acc_no")
					.toString());

		if (soapObject.hasProperty("acc_pan"))
			accountPan = soapObject.getProperty("acc_pan").toString();

		if (soapObject.hasProperty("acc_expiry"))
			accountExpiry = soapObject.getProperty("acc_expiry").toString();

		if (soapObject.hasProperty("fkphoneid_main"))
			phoneid_main = Integer.valueOf(soapObject.getProperty("fkphoneid_main")
					.toString());

		if (soapObject.hasProperty("scoretotal"))
			if (!soapObject.getProperty("scoretotal").toString().equals(""))
				scoreTotal = Integer.valueOf(soapObject.getProperty("scoretotal")
						.toString());

		if (soapObject.hasProperty("session_var"))
			sessionVar = soapObject.getProperty("session_var").toString();
		
		if (soapObject.hasProperty("pswd"))
			this.setPassword(soapObject.getProperty("pswd").toString());
	}

	/** Personal Detail */
	private String emailAddress;
	private String fb_id;

	public String getFb_id() {
		return fb_id;
	}

	public void setFb_id(String fb_id) {
		this.fb_id = fb_id;
	}

	private String dateOfBirth;
	private String datetimePhone;

	public int getClientID() {
		return clientID;
	}

	public void setClientID(int clientID) {
		this.clientID = clientID;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getAbn() {
		return abn;
	}

	public void setAbn(String abn) {
		this.abn = abn;
	}

	public String getAcn() {
		return acn;
	}

	public void setAcn(String acn) {
		this.acn = acn;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getDatetimePhone() {
		return datetimePhone;
	}

	public void setDatetimePhone(String datetimePhone) {
		this.datetimePhone = datetimePhone;
	}

	/**
	 * Current Address
	 * */
	private String currentUnitNumber;
	private String currentStreetNumber;
	private String currentStreetName;
	private String currentStreetType;
	private String currentAddress1;
	private String currentAddress2;
	private String currentSuburb;
	private String currentState;
	/**
	 * Being an int, a missing or blank postcode reads back as 0, and a code such as "0800" is
	 * stored as 800.
	 */
	private int currentPostcode;

	public String getCurrentUnitNumber() {
		return currentUnitNumber;
	}

	public void setCurrentUnitNumber(String currentUnitNumber) {
		this.currentUnitNumber = currentUnitNumber;
	}

	public String getCurrentStreetNumber() {
		return currentStreetNumber;
	}

	public void setCurrentStreetNumber(String currentStreetNumber) {
		this.currentStreetNumber = currentStreetNumber;
	}

	public String getCurrentStreetName() {
		return currentStreetName;
	}

	public void setCurrentStreetName(String currentStreetName) {
		this.currentStreetName = currentStreetName;
	}

	public String getCurrentStreetType() {
		return currentStreetType;
	}

	public void setCurrentStreetType(String currentStreetType) {
		this.currentStreetType = currentStreetType;
	}

	public String getCurrentAddress1() {
		return currentAddress1;
	}

	public void setCurrentAddress1(String currentAddress1) {
		this.currentAddress1 = currentAddress1;
	}

	public String getCurrentAddress2() {
		return currentAddress2;
	}

	public void setCurrentAddress2(String currentAddress2) {
		this.currentAddress2 = currentAddress2;
	}

	public String getCurrentSuburb() {
		return currentSuburb;
	}

	public void setCurrentSuburb(String currentSuburb) {
		this.currentSuburb = currentSuburb;
	}

	public String getCurrentState() {
		return currentState;
	}

	public void setCurrentState(String currentState) {
		this.currentState = currentState;
	}

	public int getCurrentPostcode() {
		return currentPostcode;
	}

	public void setCurrentPostcode(int currentPostcode) {
		this.currentPostcode = currentPostcode;
	}

	private int clientStatus;
	private int billDay;
	private float accountBalance;
	private int overdue;
	private String pushNotify;
	private int autoConnect;

	// getters & setters
	public int getClientStatus() {
		return clientStatus;
	}

	public void setClientStatus(int clientStatus) {
		this.clientStatus = clientStatus;
	}

	public int getBillDay() {
		return billDay;
	}

	public void setBillDay(int billDay) {
		this.billDay = billDay;
	}

	public float getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(float accountBalance) {
		this.accountBalance = accountBalance;
	}

	public int getOverdue() {
		return overdue;
	}

	public void setOverdue(int overdue) {
		this.overdue = overdue;
	}

	public String getPushNotify() {
		return pushNotify;
	}

	public void setPushNotify(String pushNotify) {
		this.pushNotify = pushNotify;
	}

	public int getAutoConnect() {
		return autoConnect;
	}

	public void setAutoConnect(int autoConnect) {
		this.autoConnect = autoConnect;
	}

	/** Direct Debit Details */
	private int accountID;
	private String accountType;
	private long accountNumber;
	private String accountPan;
	private String accountExpiry;
	private int scoreTotal;
	private Integer phoneid_main;
	private String sessionVar;

	// getters & setters
	public int getAccountID() {
		return accountID;
	}

	public void setAccountID(int accountID) {
		this.accountID = accountID;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public long getAccountNumber() {
		return accountNumber;
	}

	/**
	 * Takes an int that widens into the long field, so only int-range numbers can be set here,
	 * while the SOAP constructor can store larger ones.
	 */
	public void setAccountNumber(int accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountPan() {
		return accountPan;
	}

	public void setAccountPan(String accountPan) {
		this.accountPan = accountPan;
	}

	public String getAccountExpiry() {
		return accountExpiry;
	}

	public void setAccountExpiry(String accountExpiry) {
		this.accountExpiry = accountExpiry;
	}

	public int getScoreTotal() {
		return scoreTotal;
	}

	public void setScoreTotal(int scoreTotal) {
		this.scoreTotal = scoreTotal;
	}

	/**
	 * Returns null when no fkphoneid_main was read and setPhoneid_main was never called, so
	 * unboxing the result into an int would throw NullPointerException.
	 */
	public Integer getPhoneid_main() {
		return phoneid_main;
	}

	public void setPhoneid_main(int phoneid_main) {
		this.phoneid_main = phoneid_main;
	}

	public String getSessionVar() {
		return sessionVar;
	}

	public void setSessionVar(String sessionVar) {
		this.sessionVar = sessionVar;
	}

	/**
	 * Finds the billing period that holds today. If today's day of month is on or after the bill
	 * day, the period runs from the bill day this month to the day before it next month; otherwise
	 * it starts on the bill day last month. E.g. bill day 15 on 20 March gives 15 March to 14
	 * April, and on 10 March gives 15 February to 14 March.
	 */
	private PeriodModel getBillingPeriod() {
		PeriodModel periodModel = new PeriodModel();

		// Calendar.getInstance uses the default time zone and keeps the current time of day in
		// every date built below, because set(year, month, day) changes only the date fields.
		Calendar currentDate = Calendar.getInstance();

		int day = currentDate.get(Calendar.DAY_OF_MONTH);
		int month = currentDate.get(Calendar.MONTH);
		int year = currentDate.get(Calendar.YEAR);

		int billday = getBillDay();

		if (billday == 0) {
			billday = 1;
		}

		// The period starts on the bill day itself.
		if (day >= billday) {
			// current month
			Calendar startDate = Calendar.getInstance();
			// Calendar is lenient by default, so a bill day past the month's length rolls forward:
			// bill day 31 in April gives 1 May.
			startDate.set(year, month, billday);
			periodModel.setStartDate(startDate);

			Calendar endDate = Calendar.getInstance();
			endDate.setTime(startDate.getTime());
			endDate.add(Calendar.MONTH, 1);
			// From a start of 31 January, adding a month clamps to 28 February in a non-leap year,
			// so the end becomes 27 February.
			endDate.add(Calendar.DAY_OF_MONTH, -1);
			periodModel.setEndDate(endDate);
		} else {
			// last month
			Calendar startDate = Calendar.getInstance();
			startDate.set(year, month, billday);
			// Moving back a month after setting the date crosses the year when needed: bill day 15
			// on 10 January gives a start of 15 December of the previous year.
			startDate.add(Calendar.MONTH, -1);
			periodModel.setStartDate(startDate);

			Calendar endDate = Calendar.getInstance();
			endDate.setTime(startDate.getTime());
			endDate.add(Calendar.MONTH, 1);
			endDate.add(Calendar.DAY_OF_MONTH, -1);
			periodModel.setEndDate(endDate);
		}

		return periodModel;
	}

	/**
	 * Returns i_periodAmount periods, newest first: entry 0 is the current period with id 12, and
	 * entry i has id 12 - i, with its start and end moved back i months. A value of 1 or less
	 * yields only the current period; from 13 periods on, ids reach 0 and then go negative.
	 */
	public ArrayList<PeriodModel> getAllPeriods(int i_periodAmount) {
		ArrayList<PeriodModel> arrPeriod = new ArrayList<PeriodModel>();

		PeriodModel currentPeriod = getBillingPeriod();
		// The dashboard knows the current period by id 12; earlier ones count down from it.
		currentPeriod.setId(12);
		arrPeriod.add(currentPeriod);

		for (int i = 1; i < i_periodAmount; i++) {
			PeriodModel newperiod = new PeriodModel();
			newperiod.setId(12 - i);

			Calendar startDate = Calendar.getInstance();
			// Each earlier period is shifted from the current one, not from the previous entry, so
			// month-end clamping does not build up: with a current period of 1 to 31 March, i = 1
			// gives 1 to 28 February and i = 2 gives 1 to 31 January.
			startDate.setTime(currentPeriod.startDate.getTime());
			startDate.add(Calendar.MONTH, -i);
			newperiod.setStartDate(startDate);

			Calendar endDate = Calendar.getInstance();
			endDate.setTime(currentPeriod.endDate.getTime());
			endDate.add(Calendar.MONTH, -i);
			newperiod.setEndDate(endDate);

			arrPeriod.add(newperiod);
		}

		return arrPeriod;
	}

	// the service reports empty elements as "anyType{}"
	private String checkAnyType(String s) {
		// Exact, case-sensitive match; null and any other text come back unchanged.
		String result = "";

		if ("anyType{}".equals(s))
			result = "";
		else
			result = s;

		return result;
	}

	private String password;
	
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}

/*
 * Builds one phone service's account view from a ksoap2 SoapObject reply and holds it as a
 * Serializable bean. The constructor copies each property that is present into a field, parsing
 * numeric text as it goes. It then passes the nested "balance" object to loadBalance, collects
 * child objects that carry an "amount" into productplan through loadProductPlan, and finally runs
 * fillPromoData. That last step must come after the other two, because it reads both packagePromo
 * and productplan. The getters after that derive views over the loaded state: dashboard plans
 * filtered by expiry, plan lookup by billing group, summed plan amounts, scaled RP balances, a
 * type icon and reformatted dates.
 */
package com.calvidor.ws.model;

import android.util.Log;

import au.com.melvotia.android.R;

import com.calvidor.model.BillingGroupType;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class PhoneModel implements Serializable {

    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized PhoneModel objects fail to deserialize.
     */
    private static final long serialVersionUID = 159920752852289264L;
    /**
     * Set from the "id" attribute rather than a child property, and read without a presence check.
     */
    private int phoneId;
    private int fkPlanId;
    private String phoneStatusCode;
    private String phoneStatus;
    private int phoneStatusId;
    private String lastPhoneComment;
    private String lastPhoneCommentDate;
    private String phoneNumber;
    private int ported;
    private String sim;
    private String speechVoicemailPassword;
    private String creditExpiryDate;
    private String deactiveExpiryDate;
    private String connectedDate;
    private String disconnectedDate;
    private String phoneDob;
    /**
     * Numeric fields that are absent from the reply keep their Java default of 0 or 0f, so a zero
     * here cannot be told apart from a value the server never sent.
     */
    private float psmsCredit;
    private float psmsSpend;
    private int itemIsationType;
    private int billingType;
    private String label;
    private float minBalance;
    private float topUpAmount;
    private float topUpFrequency;
    private float topUpDay;
    private float topUpBalance;
    private float topUpPassword;
    private float smsTopUp;
    private float noData;
    private float additionalCredit;
    private float bonusTrigger;
    private float communityBonus;
    /**
     * Feature settings are kept as the raw text of the SOAP property, with no parsing or
     * validation.
     */
    private String primaryServiceContractWhitePagesListing;
    private String primaryFeaturesCallHoldCallWait;
    private String primaryFeaturesRoaming;
    private String primaryFeaturesClip;
    private String primaryFeaturesClir;
    /**
     * Telephony bar and forward settings are parsed with Float.valueOf, so any non-numeric text
     * received for them aborts construction.
     */
    private float speechTelephonyBarInAll;
    private float speechTelephonyBarOutAll;
    private float speechTelephonyBarOutAllFin;
    private float speechTelephonyBarOutAllInt;
    private float speechTelephonyBarOutAllIntHome;
    private float speechTelephonyForwardNoReplyTimer;
    private float speechTelephonyForwardBusy;
    private float speechTelephonyForwardNoReply;
    private float speechTelephonyForwardUncond;
    private float speechTelephonyForwardUnreach;
    private float realBalance;
    /**
     * These date strings come from the nested balance object in loadBalance, not from the
     * top-level reply, and loadBalance cleans some of them before storing.
     */
    private String nextBillDate;
    private String expireDate;
    private String monthStartDate;
    private String monthEndDate;
    private String timeOfLastCall;
    /**
     * Data counters and their expiries are parsed as ints from the balance object; an expiry value
     * that is not a plain integer throws NumberFormatException.
     */
    private int gbData;
    private int gbDataExpiry;
    private int xlData;
    private int xlDataExpiry;
    private int mbbData;
    private int mbbDataExpiry;
    private int mbbData10;
    private int mbbDataExpiry10;
    private int data;
    private int dataExpiry;
    /**
     * The rp9 to rp13 fields hold the raw integers, while the balance map holds the same codes
     * divided by the per-code divisors in loadBalanceForCode.
     */
    private int rp9;
    private int rp10;
    private int rp11;
    private int rp12;
    private int rp13;
    private String rp9Expiry;
    private String rp10Expiry;
    private String rp11Expiry;
    private String rp12Expiry;
    private String rp13Expiry;
    /**
     * Only usageLimit is read from the reply. voiceLimit, smsLimit and dataLimit are changed only
     * through their setters in this class.
     */
    private float usageLimit;
    private float voiceLimit;
    private float smsLimit;
    private float dataLimit;
    /**
     * Filled from the balance object's "totalusage" through setTotalUsage.
     */
    private float totalUsage;
    /**
     * No code in this class reads this flag from the reply; only setUnlimitedSms changes it, so it
     * starts false.
     */
    private boolean unlimitedSms;
    /**
     * Set to true only by fillPromoData, when all three promo plan ids are present. Replacing
     * productplan later through the setter does not recompute it.
     */
    private boolean promoAccount;

    /**
     * Parsed from "totalcost"; 0f when that property is absent.
     */
    private float totalCost;

    public float getVoiceLimit() {
		return voiceLimit;
	}

	public void setVoiceLimit(float voiceLimit) {
		this.voiceLimit = voiceLimit;
	}

	public float getSmsLimit() {
		return smsLimit;
	}

	public void setSmsLimit(float smsLimit) {
		this.smsLimit = smsLimit;
	}

	public float getDataLimit() {
		return dataLimit;
	}

	public void setDataLimit(float dataLimit) {
		this.dataLimit = dataLimit;
	}

	public String getPackagePromo() {
		return packagePromo;
	}

	public void setPackagePromo(String packagePromo) {
		this.packagePromo = packagePromo;
	}

	/**
	 * Text of "fk_package_promo"; fillPromoData acts only when this is exactly "40", and a null
	 * value is simply skipped.
	 */
	private String packagePromo;

    /**
     * Keyed by RP code. Values are the raw integers divided by the divisor that loadBalanceForCode
     * receives, so getBalance returns scaled numbers while getRp9 through getRp13 return the raw
     * ones.
     */
    private Map<String, Integer> balance = new HashMap<String, Integer>();
    private Map<String, String> expiry = new HashMap<String, String>();

    /**
     * getPhoneTypeIcon picks a drawable from this text, so a reply without "phonetype_name" leaves
     * the default icon.
     */
    private String phoneTypeName;
    private int phoneType;

    

	/**
	 * Bundle ids are kept as strings and are not parsed, so any text the reply carries is
	 * accepted.
	 */
	private String pendingBundleId;
    private String bundleId;
    /**
     * Remain 0f when the discount property is absent or empty.
     */
    private float bundleDiscount;
    private float pendingBundleDiscount;

    /**
     * Package-private and mutable: loadProductPlan appends to it, fillPromoData edits its entries
     * in place, and getProductplan hands out this same list.
     */
    ArrayList<ProductPlanModel> productplan = new ArrayList<ProductPlanModel>();

	/**
	 * Reads an optional reply: a property that is missing leaves its field at the default, but a
	 * present numeric property must hold parseable text. Non-numeric text throws
	 * NumberFormatException out of the constructor, and no model is returned.
	 */
	public PhoneModel(SoapObject soapObject) {

        // This is the only property read unconditionally, so a reply whose id is not an integer
        // fails here before any other field is set.
        phoneId = Integer.parseInt(soapObject.getAttribute("id").toString());
        if (soapObject.hasProperty("fkplanid")) {
            fkPlanId = Integer.valueOf(soapObject.getProperty("fkplanid").toString());
        }
        if (soapObject.hasProperty("phone_status_code")) {
            phoneStatusCode = soapObject.getProperty("phone_status_code").toString();
        }
        if (soapObject.hasProperty("phone_status")) {
            phoneStatus = soapObject.getProperty("phone_status").toString();
        }
        if (soapObject.hasProperty("phonestatus_id")) {
            phoneStatusId = Integer.valueOf(soapObject.getProperty("phonestatus_id").toString());
        }
        if (soapObject.hasProperty("last_phone_comment")) {
            lastPhoneComment = soapObject.getProperty("last_phone_comment").toString();
        }
        if (soapObject.hasProperty("last_phone_comment_date")) {
            lastPhoneCommentDate = soapObject.getProperty("last_phone_comment_date").toString();
        }
        if (soapObject.hasProperty("phonenumber")) {
            phoneNumber = soapObject.getProperty("phonenumber").toString();
        }
        if (soapObject.hasProperty("ported")) {
            ported = Integer.valueOf(soapObject.getProperty("ported").toString());
        }
        if (soapObject.hasProperty("sim")) {
            sim = soapObject.getProperty("sim").toString();
        }
        if (soapObject.hasProperty("speech_voicemail_password")) {
            speechVoicemailPassword = soapObject.getProperty("speech_voicemail_password").toString();
        }
        if (soapObject.hasProperty("credit_expirydate")) {
            creditExpiryDate = soapObject.getProperty("credit_expirydate").toString();
        }
        if (soapObject.hasProperty("deactive_expirydate")) {
            deactiveExpiryDate = soapObject.getProperty("deactive_expirydate").toString();
        }
        if (soapObject.hasProperty("connecteddate")) {
            connectedDate = soapObject.getProperty("connecteddate").toString();
        }
        if (soapObject.hasProperty("disconnectdate")) {
            disconnectedDate = soapObject.getProperty("disconnectdate").toString();
        }
        if (soapObject.hasProperty("phone_dob")) {
            phoneDob = soapObject.getProperty("phone_dob").toString();
        }
        if (soapObject.hasProperty("psms_credit")) {
            psmsCredit = Float.valueOf(soapObject.getProperty("psms_credit").toString());
        }
        if (soapObject.hasProperty("psms_spend")) {
        	psmsSpend = Float.valueOf(soapObject.getProperty("psms_spend").toString());
        }
        if (soapObject.hasProperty("itemisation_type")) {
            itemIsationType = Integer.valueOf(soapObject.getProperty("itemisation_type").toString());
        }
        if (soapObject.hasProperty("billing_type")) {
            billingType = Integer.valueOf(soapObject.getProperty("billing_type").toString());
        }
        if (soapObject.hasProperty("label")) {
            label = soapObject.getProperty("label").toString();
        }
        if (soapObject.hasProperty("min_balance")) {
            minBalance = Float.valueOf(soapObject.getProperty("min_balance").toString());
        }
        if (soapObject.hasProperty("top_up_amount")) {
        	topUpAmount = Float.valueOf(soapObject.getProperty("top_up_amount").toString());
        }
        if (soapObject.hasProperty("top_up_frequency")) {
        	topUpFrequency = Float.valueOf(soapObject.getProperty("top_up_frequency").toString());
        }
        if (soapObject.hasProperty("top_up_day")) {
        	topUpDay = Float.valueOf(soapObject.getProperty("top_up_day").toString());
        }
        if (soapObject.hasProperty("top_up_balance")) {
            topUpBalance = Float.valueOf(soapObject.getProperty("top_up_balance").toString());
        }
        if (soapObject.hasProperty("top_up_password")) {
        	topUpPassword = Float.valueOf(soapObject.getProperty("top_up_password").toString());
        }
        if (soapObject.hasProperty("sms_top_up")) {
            smsTopUp = Float.valueOf(soapObject.getProperty("sms_top_up").toString());
        }
        if (soapObject.hasProperty("nodata")) {
        	noData = Float.valueOf(soapObject.getProperty("nodata").toString());
        }
        if (soapObject.hasProperty("additional_credit")) {
            additionalCredit = Float.valueOf(soapObject.getProperty("additional_credit").toString());
        }
        if (soapObject.hasProperty("BonusTrigger")) {
            bonusTrigger = Float.valueOf(soapObject.getProperty("BonusTrigger").toString());
        }
        if (soapObject.hasProperty("community_bonus")) {
            communityBonus = Float.valueOf(soapObject.getProperty("community_bonus").toString());
        }
        if (soapObject.hasProperty("primary_servicecontract_whitepageslisting")) {
            primaryServiceContractWhitePagesListing = soapObject.getProperty("primary_servicecontract_whitepageslisting").toString();
        }
        if (soapObject.hasProperty("primary_features_callholdcallwait")) {
            primaryFeaturesCallHoldCallWait = soapObject.getProperty("primary_features_callholdcallwait").toString();
        }
        if (soapObject.hasProperty("primary_features_roaming")) {
            primaryFeaturesRoaming = soapObject.getProperty("primary_features_roaming").toString();
        }
        if (soapObject.hasProperty("primary_features_clip")) {
            primaryFeaturesClip = soapObject.getProperty("primary_features_clip").toString();
        }
        if (soapObject.hasProperty("primary_features_clir")) {
            primaryFeaturesClir = soapObject.getProperty("primary_features_clir").toString();
        }
        if (soapObject.hasProperty("speech_telephony_barinall")) {
            speechTelephonyBarInAll = Float.valueOf(soapObject.getProperty("speech_telephony_barinall").toString());
        }
        if (soapObject.hasProperty("speech_telephony_baroutall")) {
            speechTelephonyBarOutAll = Float.valueOf(soapObject.getProperty("speech_telephony_baroutall").toString());
        }
        if (soapObject.hasProperty("speech_telephony_baroutallfin")) {
            speechTelephonyBarOutAllFin = Float.valueOf(soapObject.getProperty("speech_telephony_baroutallfin").toString());
        }
        if (soapObject.hasProperty("speech_telephony_baroutallint")) {
            speechTelephonyBarOutAllInt = Float.valueOf(soapObject.getProperty("speech_telephony_baroutallint").toString());
        }
        if (soapObject.hasProperty("speech_telephony_baroutallinthome")) {
            speechTelephonyBarOutAllIntHome = Float.valueOf(soapObject.getProperty("speech_telephony_baroutallinthome").toString());
        }
        if (soapObject.hasProperty("speech_telephony_forwardnoreplytimer")) {
            speechTelephonyForwardNoReplyTimer = Float.valueOf(soapObject.getProperty("speech_telephony_forwardnoreplytimer").toString());
        }
        if (soapObject.hasProperty("speech_telephony_forwardbusy")) {
            speechTelephonyForwardBusy = Float.valueOf(soapObject.getProperty("speech_telephony_forwardbusy").toString());
        }
        if (soapObject.hasProperty("speech_telephony_forwardnoreply")) {
            speechTelephonyForwardNoReply = Float.valueOf(soapObject.getProperty("speech_telephony_forwardnoreply").toString());
        }
        if (soapObject.hasProperty("speech_telephony_forwarduncond")) {
            speechTelephonyForwardUncond = Float.valueOf(soapObject.getProperty("speech_telephony_forwarduncond").toString());
        }
        if (soapObject.hasProperty("speech_telephony_forwardunreach")) {
            speechTelephonyForwardUnreach = Float.valueOf(soapObject.getProperty("speech_telephony_forwardunreach").toString());
        }
        if (soapObject.hasProperty("usage_limit")) {
        	usageLimit = Float.valueOf(soapObject.getProperty("usage_limit").toString());
        }
        if (soapObject.hasProperty("fk_package_promo")) {
        	packagePromo = soapObject.getProperty("fk_package_promo").toString();
        }
        if (soapObject.hasProperty("phonetype_name")) {
        	phoneTypeName = soapObject.getProperty("phonetype_name").toString();
        	// Logs the raw phone type name at info level each time a model is built.
        	Log.i("PhoneTypeName",phoneTypeName);
        }
        if (soapObject.hasProperty("phonetype")) {
        	phoneType = Integer.valueOf(soapObject.getProperty("phonetype").toString());
        	Log.i("phonetype",phoneType+"");
        }
        if (soapObject.hasProperty("totalcost")) {
        	totalCost = Float.valueOf(soapObject.getProperty("totalcost").toString());
        }


        if (soapObject.hasProperty("pending_fkbundleid")) {
            pendingBundleId = soapObject.getProperty("pending_fkbundleid").toString();
        }

        if (soapObject.hasProperty("fkbundleid")) {
            bundleId = soapObject.getProperty("fkbundleid").toString();
        }

        // Only the two discount fields guard against an empty string; the && short-circuit skips
        // parsing "", which would otherwise make Float.valueOf throw.
        if (soapObject.hasProperty("bundlediscount") && !soapObject.getProperty("bundlediscount").toString().isEmpty()) {
            bundleDiscount= Float.valueOf(soapObject.getProperty("bundlediscount").toString());
        }


        if (soapObject.hasProperty("pendingbundlediscount") && !soapObject.getProperty("pendingbundlediscount").toString().isEmpty()) {
            pendingBundleDiscount= Float.valueOf(soapObject.getProperty("pendingbundlediscount").toString());
        }

        // The cast assumes "balance" is a nested object; a primitive value there would throw
        // ClassCastException.
        if (soapObject.hasProperty("balance")) {
            SoapObject balanceSoap = (SoapObject) soapObject.getProperty("balance");
            loadBalance(balanceSoap);
        }

        // The order matters: loadProductPlan must fill productplan and packagePromo must already
        // be set before fillPromoData inspects both.
        loadProductPlan(soapObject);
        fillPromoData();
    }

    /**
     * Marks the account as promotional and adjusts its plans when packagePromo is "40" and
     * productplan holds plans whose ids are 592, 574 or 586. Voice and SMS plans become unlimited
     * and the data plan's limit is doubled. This runs once from the constructor, so the doubling
     * is applied once per built model.
     */
    private void fillPromoData() {
        if (!"40".equals(packagePromo)) {
            return;
        }

        // Counts every matching plan, not each distinct id. Two plans with id 586 plus one with
        // 592 also give 3, which leaves promoVoicePlan null, and that is why each plan below is
        // null-checked.
        int promoPlancount = 0;
        ProductPlanModel promoVoicePlan = null;
        ProductPlanModel promoSmsPlan = null;
        ProductPlanModel promoDataPlan = null;
        for (ProductPlanModel plan : productplan) {
            // When an id appears more than once, the variable keeps the last matching plan in list
            // order, and only that plan is modified.
            if (plan.getId() == 592 || plan.getId() == 574 || plan.getId() == 586) {
                promoPlancount++;

                if (plan.getId() == 586) {
                    promoDataPlan =  plan;
                }

                if (plan.getId() == 592) {
                    promoSmsPlan =  plan;
                }

                if (plan.getId() == 574) {
                    promoVoicePlan =  plan;
                }
            }
        }

        // Example: plans with ids 574, 586 and 592 give a count of 3, so promoAccount becomes
        // true. A data limit of 500 becomes 1000, and the other two plans are set unlimited.
        if (promoPlancount == 3) {
            promoAccount = true;

            if (promoVoicePlan != null) {
                promoVoicePlan.setUnlimited(true);
            }

            if (promoSmsPlan != null) {
                promoSmsPlan.setUnlimited(true);
            }

            if (promoDataPlan != null) {
                promoDataPlan.setLimit(promoDataPlan.getLimit()*2);
            }
        }
    }

	/**
	 * Acts only when the reply has a "productplan" property. It then walks every property of the
	 * top-level object it was given, not the inner "productplan" child.
	 */
	private void loadProductPlan(SoapObject soapObject) {
		if(soapObject.hasProperty("productplan")) {
			
			int propertyCount = soapObject.getPropertyCount();
			for (int j = 0; j < propertyCount; j++) {
				Object item = soapObject.getProperty(j);
				// The check uses exact class equality, so subclasses of SoapObject and primitive
				// properties are skipped.
				if (item.getClass().equals(SoapObject.class)) {
					SoapObject productSoap = (SoapObject) soapObject.getProperty(j);
					// Children without an "amount" property, such as other nested objects, are not
					// turned into plans. Each qualifying child is appended in property order, and
					// duplicates are kept.
					if (productSoap.hasProperty("amount")){
						ProductPlanModel productPlanModel = new ProductPlanModel(productSoap);
						productplan.add(productPlanModel);
					}
				}
			}
		}
		
	}

	/**
	 * Reads the nested balance object into balance-related fields and the balance map. The raw RP
	 * field reads at the end come after the loadBalanceForCode calls and do not depend on them.
	 */
	private void loadBalance(SoapObject soapObject) {
        if (soapObject.hasProperty("RealBalance")) {
            realBalance = Float.valueOf(soapObject.getProperty("RealBalance").toString());
        }
        if (soapObject.hasProperty("totalusage")) {
            // Goes through the setter, so an override of setTotalUsage would see this value.
            setTotalUsage(Float.valueOf(soapObject.getProperty("totalusage").toString()));
        }
        if (soapObject.hasProperty("nextbilldate")) {
            nextBillDate = soapObject.getProperty("nextbilldate").toString();
            if (nextBillDate != null) {
                // Keeps only the text between the first and second apostrophe: "value 'ABC' end"
                // becomes "ABC". With fewer than two apostrophes the end index is -1, and
                // substring throws StringIndexOutOfBoundsException.
                nextBillDate = nextBillDate.substring(nextBillDate.indexOf("'") + 1, nextBillDate.indexOf("'", nextBillDate.indexOf("'") + 1));
            }
        }
        if (soapObject.hasProperty("expirydate")) {
            expireDate = soapObject.getProperty("expirydate").toString();
            // Removes every newline and space, not only leading or trailing ones, so "ab c\n"
            // becomes "abc". An empty string is stored as is.
            if (expireDate.length() > 0)
                expireDate = expireDate.replaceAll("\n", "").replaceAll(" ", "");
        }
        if (soapObject.hasProperty("ThisStartThisMonth")) {
            monthStartDate = soapObject.getProperty("ThisStartThisMonth").toString();
            if (monthStartDate.length() > 0)
                monthStartDate = monthStartDate.replaceAll("\n", "").replaceAll(" ", "");
        }
        if (soapObject.hasProperty("ThisEndThisMonth")) {
            monthEndDate = soapObject.getProperty("ThisEndThisMonth").toString();
            if (monthEndDate.length() > 0)
                monthEndDate = monthEndDate.replaceAll("\n", "").replaceAll(" ", "");
        }

        if (soapObject.hasProperty("timeoflastcall")) {
            timeOfLastCall = soapObject.getProperty("timeoflastcall").toString();
        }
        if (soapObject.hasProperty("GB_Data")) {
            // Integer.valueOf returns an Integer that is unboxed into the int field; non-integer
            // text such as "1.5" throws NumberFormatException.
            gbData = Integer.valueOf(soapObject.getProperty("GB_Data").toString());
        }
        if (soapObject.hasProperty("GB_Data_Expiry")) {
            gbDataExpiry = Integer.valueOf((soapObject.getProperty("GB_Data_Expiry").toString()));
        }
        if (soapObject.hasProperty("XL_Data")) {
            xlData = Integer.valueOf(soapObject.getProperty("XL_Data").toString());
        }
        if (soapObject.hasProperty("XL_Data_Expiry")) {
            xlDataExpiry = Integer.valueOf((soapObject.getProperty("XL_Data_Expiry").toString()));
        }
        if (soapObject.hasProperty("MBB_Data")) {
            mbbData = Integer.valueOf(soapObject.getProperty("MBB_Data").toString());
        }
        if (soapObject.hasProperty("MBB_Data_Expiry")) {
            mbbDataExpiry = Integer.valueOf((soapObject.getProperty("MBB_Data_Expiry").toString()));
        }
        if (soapObject.hasProperty("MBB_Data10")) {
            mbbData10 = Integer.valueOf(soapObject.getProperty("MBB_Data10").toString());
        }
        if (soapObject.hasProperty("MBB_Data_Expiry10")) {
            mbbDataExpiry10 = Integer.valueOf((soapObject.getProperty("MBB_Data_Expiry10").toString()));
        }

        if (soapObject.hasProperty("timeoflastcall")) {
            timeOfLastCall = soapObject.getProperty("timeoflastcall").toString();
        }
        if (soapObject.hasProperty("GB_Data")) {
            gbData = Integer.valueOf(soapObject.getProperty("GB_Data").toString());
        }
        if (soapObject.hasProperty("GB_Data_Expiry")) {
            gbDataExpiry = Integer.valueOf((soapObject.getProperty("GB_Data_Expiry").toString()));
        }
        if (soapObject.hasProperty("XL_Data")) {
            xlData = Integer.valueOf(soapObject.getProperty("XL_Data").toString());
        }
        if (soapObject.hasProperty("XL_Data_Expiry")) {
            xlDataExpiry = Integer.valueOf((soapObject.getProperty("XL_Data_Expiry").toString()));
        }
        if (soapObject.hasProperty("MBB_Data")) {
            mbbData = Integer.valueOf(soapObject.getProperty("MBB_Data").toString());
        }
        if (soapObject.hasProperty("MBB_Data_Expiry")) {
            mbbDataExpiry = Integer.valueOf((soapObject.getProperty("MBB_Data_Expiry").toString()));
        }
        if (soapObject.hasProperty("MBB_Data10")) {
            mbbData10 = Integer.valueOf(soapObject.getProperty("MBB_Data10").toString());
        }
        if (soapObject.hasProperty("MBB_Data_Expiry10")) {
            mbbDataExpiry10 = Integer.valueOf((soapObject.getProperty("MBB_Data_Expiry10").toString()));
        }
        // Data and Data_Expiry are both stored as ints, so the expiry must arrive as integer text
        // and not as a formatted date.
        if (soapObject.hasProperty("Data")) {
            data = Integer.valueOf(soapObject.getProperty("Data").toString());
        }
        if (soapObject.hasProperty("Data_Expiry")) {
            dataExpiry = Integer.valueOf((soapObject.getProperty("Data_Expiry").toString()));
        }

        if (soapObject.hasProperty("RP9")) {
        	// This puts the raw RP9 value into the map, and the loadBalanceForCode call below
        	// replaces it with the value divided by 60.
        	balance.put("RP9", Integer.valueOf(soapObject.getProperty("RP9").toString()));
        }
        if (soapObject.hasProperty("RP10")) {
            rp10 = Integer.valueOf(soapObject.getProperty("RP10").toString());
        }
        if (soapObject.hasProperty("RP11")) {
            rp11 = Integer.valueOf(soapObject.getProperty("RP11").toString());
        }
        if (soapObject.hasProperty("RP12")) {
            rp12 = Integer.valueOf(soapObject.getProperty("RP12").toString());
        }
        if (soapObject.hasProperty("RP13")) {
            rp13 = Integer.valueOf(soapObject.getProperty("RP13").toString());
        }
        // RP expiries are kept as unparsed strings, unlike the int expiries of the data counters
        // above.
        if (soapObject.hasProperty("RP9_Expiry")) {
            rp9Expiry = soapObject.getProperty("RP9_Expiry").toString();
        }
        if (soapObject.hasProperty("RP10_Expiry")) {
            rp10Expiry = soapObject.getProperty("RP10_Expiry").toString();
        }
        if (soapObject.hasProperty("RP11_Expiry")) {
            rp11Expiry = soapObject.getProperty("RP11_Expiry").toString();
        }
        if (soapObject.hasProperty("RP12_Expiry")) {
            rp12Expiry = soapObject.getProperty("RP12_Expiry").toString();
        }
        if (soapObject.hasProperty("RP13_Expiry")) {
            rp13Expiry = soapObject.getProperty("RP13_Expiry").toString();
        }
        if (soapObject.hasProperty("Data")) {
            data = Integer.valueOf(soapObject.getProperty("Data").toString());
        }
        if (soapObject.hasProperty("Data_Expiry")) {
            dataExpiry = Integer.valueOf((soapObject.getProperty("Data_Expiry").toString()));
        }

        // Divisors per code: RP9 to RP11 by 60, RP12 by 1024, RP13 by 1. For example, RP11 = 150
        // stores 2 and RP12 = 3072 stores 3. Codes that are absent leave no map entry, so
        // getBalance returns null for them.
        loadBalanceForCode(soapObject,"RP9",60);
        loadBalanceForCode(soapObject,"RP10",60);
        loadBalanceForCode(soapObject,"RP11",60);
        loadBalanceForCode(soapObject,"RP12",1024);
        loadBalanceForCode(soapObject,"RP13",1);

        // These raw assignments fill the int fields independently of the scaled map entries, so
        // getRp12 returns 3072 while getBalance("RP12") returns 3.
        if (soapObject.hasProperty("RP9")) {
            rp9 = Integer.valueOf(soapObject.getProperty("RP9").toString());
        }
        if (soapObject.hasProperty("RP10")) {
            rp10 = Integer.valueOf(soapObject.getProperty("RP10").toString());
        }
        if (soapObject.hasProperty("RP11")) {
            rp11 = Integer.valueOf(soapObject.getProperty("RP11").toString());
        }
        if (soapObject.hasProperty("RP12")) {
            rp12 = Integer.valueOf(soapObject.getProperty("RP12").toString());
        }
        if (soapObject.hasProperty("RP13")) {
            rp13 = Integer.valueOf(soapObject.getProperty("RP13").toString());
        }
        if (soapObject.hasProperty("RP9_Expiry")) {
            rp9Expiry = soapObject.getProperty("RP9_Expiry").toString();
        }
        if (soapObject.hasProperty("RP10_Expiry")) {
            rp10Expiry = soapObject.getProperty("RP10_Expiry").toString();
        }
        if (soapObject.hasProperty("RP11_Expiry")) {
            rp11Expiry = soapObject.getProperty("RP11_Expiry").toString();
        }
        if (soapObject.hasProperty("RP12_Expiry")) {
            rp12Expiry = soapObject.getProperty("RP12_Expiry").toString();
        }
        if (soapObject.hasProperty("RP13_Expiry")) {
            rp13Expiry = soapObject.getProperty("RP13_Expiry").toString();
        }
    }

    /**
     * Puts the raw integer value of code divided by divisor into balance. Integer division
     * truncates toward zero: 150 with divisor 60 gives 2, 3000 with divisor 1024 gives 2, and -90
     * with divisor 60 gives -1. divisor must not be 0. A non-numeric value throws
     * NumberFormatException before anything is stored.
     */
    private void loadBalanceForCode(SoapObject soapObject, String code, int divisor) {
		if (soapObject.hasProperty(code)) {
        	balance.put(code,Integer.valueOf(soapObject.getProperty(code).toString())/divisor);
        }
	}

	public int getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(int phoneId) {
        this.phoneId = phoneId;
    }

    public int getFkPlanId() {
        return fkPlanId;
    }

    public void setFkPlanId(int fkPlanId) {
        this.fkPlanId = fkPlanId;
    }

    public String getPhoneStatusCode() {
        return phoneStatusCode;
    }

    public void setPhoneStatusCode(String phoneStatusCode) {
        this.phoneStatusCode = phoneStatusCode;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public int getPhoneStatusId() {
        return phoneStatusId;
    }

    public void setPhoneStatusId(int phoneStatusId) {
        this.phoneStatusId = phoneStatusId;
    }

    public String getLastPhoneComment() {
        return lastPhoneComment;
    }

    public void setLastPhoneComment(String lastPhoneComment) {
        this.lastPhoneComment = lastPhoneComment;
    }

    public String getLastPhoneCommentDate() {
        return lastPhoneCommentDate;
    }

    public void setLastPhoneCommentDate(String lastPhoneCommentDate) {
        this.lastPhoneCommentDate = lastPhoneCommentDate;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getPorted() {
        return ported;
    }

    public void setPorted(int ported) {
        this.ported = ported;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getSpeechVoicemailPassword() {
        return speechVoicemailPassword;
    }

    public void setSpeechVoicemailPassword(String speechVoicemailPassword) {
        this.speechVoicemailPassword = speechVoicemailPassword;
    }

    public String getCreditExpiryDate() {
        return creditExpiryDate;
    }

    public void setCreditExpiryDate(String creditExpiryDate) {
        this.creditExpiryDate = creditExpiryDate;
    }

    public String getDeactiveExpiryDate() {
        return deactiveExpiryDate;
    }

    public void setDeactiveExpiryDate(String deactiveExpiryDate) {
        this.deactiveExpiryDate = deactiveExpiryDate;
    }

    public String getConnectedDate() {
        return connectedDate;
    }

    public void setConnectedDate(String connectedDate) {
        this.connectedDate = connectedDate;
    }

    public String getDisconnectedDate() {
        return disconnectedDate;
    }

    public void setDisconnectedDate(String disconnectedDate) {
        this.disconnectedDate = disconnectedDate;
    }

    public String getPhoneDob() {
        return phoneDob;
    }

    public void setPhoneDob(String phoneDob) {
        this.phoneDob = phoneDob;
    }

    public Float getPsmsCredit() {
        return psmsCredit;
    }

    /**
     * The Float parameter is auto-unboxed into the float field, so passing null throws
     * NullPointerException. The same holds for every setter here that takes a Float.
     */
    public void setPsmsCredit(Float psmsCredit) {
        this.psmsCredit = psmsCredit;
    }

    /**
     * Narrowing from float to int drops the fraction toward zero: 12.9 gives 12 and -1.5 gives -1.
     */
    public int getPsmsSpend() {
        return (int) psmsSpend;
    }

    public void setPsmsSpend(Float psmsSpend) {
        this.psmsSpend = psmsSpend;
    }

    public int getItemIsationType() {
        return itemIsationType;
    }

    public void setItemIsationType(int itemIsationType) {
        this.itemIsationType = itemIsationType;
    }

    public int getBillingType() {
        return billingType;
    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Float getMinBalance() {
    	return minBalance;
    }
    
    public void setMinBalance(Float minBalance) {
    	this.minBalance = minBalance;
    }
    
    /**
     * Truncates like getPsmsSpend, so a top-up of 19.99 is reported as 19.
     */
    public int getTopUpAmount() {
    	return (int)topUpAmount;
    }
    
    public void setTopUpAmount(Float topUpAmount) {
    	this.topUpAmount = topUpAmount;
    }
    
    public Float getTopUpFrequency() {
    	return topUpFrequency;
    }
    
    public void setTopUpFrequency(Float topUpFrequency) {
    	this.topUpFrequency = topUpFrequency;
    }
    
    public Float getTopUpDay() {
    	return topUpDay;
    }
    
    public void setTopUpDay(Float topUpDay) {
    	this.topUpDay = topUpDay;
    }

    public float getTopUpBalance() {
        return topUpBalance;
    }

    public void setTopUpBalance(Float topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public Float getTopUpPassword() {
    	return topUpPassword;
    }
    
    public void setTopUpPassword(Float topUpPassword) {
    	this.topUpPassword = topUpPassword;
    }
    
    public Float getSmsTopUp() {
    	return smsTopUp;
    }

    public void setSmsTopUp(Float smsTopUp) {
       this.smsTopUp = smsTopUp;
    }
    
    public Float getNoData() {
    	return noData;
    }

    public void setNoData(Float noData) {
    	this.noData = noData;
    }

    public Float getAdditionalCredit() {
    	return additionalCredit;
    }
    
    public void setAdditionalCredit(Float additionalCredit) {
    	this.additionalCredit = additionalCredit;
    }
    
    public float getBonusTrigger() {
        return bonusTrigger;
    }

    public void setBonusTrigger(Float bonusTrigger) {
        this.bonusTrigger = bonusTrigger;
    }

    public float getCommunityBonus() {
        return communityBonus;
    }

    public void setCommunityBonus(Float communityBonus) {
        this.communityBonus = communityBonus;
    }

    public String getPrimaryServiceContractWhitePagesListing() {
        return primaryServiceContractWhitePagesListing;
    }

    public void setPrimaryServiceContractWhitePagesListing(String primaryServiceContractWhitePagesListing) {
        this.primaryServiceContractWhitePagesListing = primaryServiceContractWhitePagesListing;
    }

    public String getPrimaryFeaturesCallHoldCallWait() {
        return primaryFeaturesCallHoldCallWait;
    }

    public void setPrimaryFeaturesCallHoldCallWait(String primaryFeaturesCallHoldCallWait) {
        this.primaryFeaturesCallHoldCallWait = primaryFeaturesCallHoldCallWait;
    }

    public String getPrimaryFeaturesRoaming() {
        return primaryFeaturesRoaming;
    }

    public void setPrimaryFeaturesRoaming(String primaryFeaturesRoaming) {
        this.primaryFeaturesRoaming = primaryFeaturesRoaming;
    }

    public String getPrimaryFeaturesClip() {
        return primaryFeaturesClip;
    }

    public void setPrimaryFeaturesClip(String primaryFeaturesClip) {
        this.primaryFeaturesClip = primaryFeaturesClip;
    }

    public String getPrimaryFeaturesClir() {
        return primaryFeaturesClir;
    }

    public void setPrimaryFeaturesClir(String primaryFeaturesClir) {
        this.primaryFeaturesClir = primaryFeaturesClir;
    }

    public Float getSpeechTelephonyBarInAll() {
        return speechTelephonyBarInAll;
    }

    public void setSpeechTelephonyBarInAll(Float speechTelephonyBarInAll) {
        this.speechTelephonyBarInAll = speechTelephonyBarInAll;
    }

    public Float getSpeechTelephonyBarOutAll() {
        return speechTelephonyBarOutAll;
    }

    public void setSpeechTelephonyBarOutAll(Float speechTelephonyBarOutAll) {
        this.speechTelephonyBarOutAll = speechTelephonyBarOutAll;
    }

    public Float getSpeechTelephonyBarOutAllFin() {
        return speechTelephonyBarOutAllFin;
    }

    public void setSpeechTelephonyBarOutAllFin(Float speechTelephonyBarOutAllFin) {
        this.speechTelephonyBarOutAllFin = speechTelephonyBarOutAllFin;
    }

    public Float getSpeechTelephonyBarOutAllInt() {
        return speechTelephonyBarOutAllInt;
    }

    public void setSpeechTelephonyBarOutAllInt(Float speechTelephonyBarOutAllInt) {
        this.speechTelephonyBarOutAllInt = speechTelephonyBarOutAllInt;
    }

    public Float getSpeechTelephonyBarOutAllIntHome() {
        return speechTelephonyBarOutAllIntHome;
    }

    public void setSpeechTelephonyBarOutAllIntHome(Float speechTelephonyBarOutAllIntHome) {
        this.speechTelephonyBarOutAllIntHome = speechTelephonyBarOutAllIntHome;
    }

    public Float getSpeechTelephonyForwardNoReplyTimer() {
        return speechTelephonyForwardNoReplyTimer;
    }

    public void setSpeechTelephonyForwardNoReplyTimer(Float speechTelephonyForwardNoReplyTimer) {
        this.speechTelephonyForwardNoReplyTimer = speechTelephonyForwardNoReplyTimer;
    }

    public Float getSpeechTelephonyForwardBusy() {
        return speechTelephonyForwardBusy;
    }

    public void setSpeechTelephonyForwardBusy(Float speechTelephonyForwardBusy) {
        this.speechTelephonyForwardBusy = speechTelephonyForwardBusy;
    }

    public float getSpeechTelephonyForwardNoReply() {
        return speechTelephonyForwardNoReply;
    }

    public void setSpeechTelephonyForwardNoReply(float speechTelephonyForwardNoReply) {
        this.speechTelephonyForwardNoReply = speechTelephonyForwardNoReply;
    }

    public float getSpeechTelephonyForwardUncond() {
        return speechTelephonyForwardUncond;
    }

    public void setSpeechTelephonyForwardUncond(float speechTelephonyForwardUncond) {
        this.speechTelephonyForwardUncond = speechTelephonyForwardUncond;
    }

    public float getSpeechTelephonyForwardUnreach() {
        return speechTelephonyForwardUnreach;
    }

    public void setSpeechTelephonyForwardUnreach(float speechTelephonyForwardUnreach) {
        this.speechTelephonyForwardUnreach = speechTelephonyForwardUnreach;
    }

    public float getRealBalance() {
        return realBalance;
    }

    public void setRealBalance(float realBalance) {
        this.realBalance = realBalance;
    }

    public String getNextBillDate() {
        return nextBillDate;
    }

    public void setNextBillDate(String nextBillDate) {
        this.nextBillDate = nextBillDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getmonthStartDate() {
        return monthStartDate;
    }

    public void setmonthStartDate(String monthStartDate) {
        this.monthStartDate = monthStartDate;
    }
    
    public String getmonthEndDate() {
        return monthEndDate;
    }

    public void setmonthEndDate(String monthEndDate) {
        this.monthEndDate = monthEndDate;
    }
    
    public String getTimeOfLastCall() {
        return timeOfLastCall;
    }

    public void setTimeOfLastCall(String timeOfLastCall) {
        this.timeOfLastCall = timeOfLastCall;
    }

    public int getGbData() {
        return gbData;
    }

    public void setGbData(int gbData) {
        this.gbData = gbData;
    }

    public int getGbDataExpiry() {
        return gbDataExpiry;
    }

    public void setGbDataExpiry(int gbDataExpiry) {
        this.gbDataExpiry = gbDataExpiry;
    }

    public int getXlData() {
        return xlData;
    }

    public void setXlData(int xlData) {
        this.xlData = xlData;
    }

    public int getXlDataExpiry() {
        return xlDataExpiry;
    }

    public void setXlDataExpiry(int xlDataExpiry) {
        this.xlDataExpiry = xlDataExpiry;
    }

    public int getMbbData() {
        return mbbData;
    }

    public void setMbbData(int mbbData) {
        this.mbbData = mbbData;
    }

    public int getMbbDataExpiry() {
        return mbbDataExpiry;
    }

    public void setMbbDataExpiry(int mbbDataExpiry) {
        this.mbbDataExpiry = mbbDataExpiry;
    }

    public int getMbbData10() {
        return mbbData10;
    }

    public void setMbbData10(int mbbData10) {
        this.mbbData10 = mbbData10;
    }

    public int getMbbDataExpiry10() {
        return mbbDataExpiry10;
    }

    public void setMbbDataExpiry10(int mbbDataExpiry10) {
        this.mbbDataExpiry10 = mbbDataExpiry10;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getDataExpiry() {
        return dataExpiry;
    }

    public void setDataExpiry(int dataExpiry) {
        this.dataExpiry = dataExpiry;
    }

    public int getRp9() {
        return rp9;
    }

    public void setRp9(int rp9) {
        this.rp9 = rp9;
    }

    public int getRp10() {
        return rp10;
    }

    public void setRp10(int rp10) {
        this.rp10 = rp10;
    }

    public int getRp11() {
        return rp11;
    }

    public void setRp11(int rp11) {
        this.rp11 = rp11;
    }

    public int getRp12() {
        return rp12;
    }

    public void setRp12(int rp12) {
        this.rp12 = rp12;
    }

    public int getRp13() {
        return rp13;
    }

    public void setRp13(int rp13) {
        this.rp13 = rp13;
    }

    public String getRp9Expiry() {
        return rp9Expiry;
    }

    public void setRp9Expiry(String rp9Expiry) {
        this.rp9Expiry = rp9Expiry;
    }

    public String getRp10Expiry() {
        return rp10Expiry;
    }

    public void setRp10Expiry(String rp10Expiry) {
        this.rp10Expiry = rp10Expiry;
    }

    public String getRp11Expiry() {
        return rp11Expiry;
    }

    public void setRp11Expiry(String rp11Expiry) {
        this.rp11Expiry = rp11Expiry;
    }

    public String getRp12Expiry() {
        return rp12Expiry;
    }

    public void setRp12Expiry(String rp12Expiry) {
        this.rp12Expiry = rp12Expiry;
    }

    public String getRp13Expiry() {
        return rp13Expiry;
    }

    public void setRp13Expiry(String rp13Expiry) {
        this.rp13Expiry = rp13Expiry;
    }

    public float getUsageLimit() {
        return usageLimit;
    }

    public void setUsageLimit(float usageLimit) {
        this.usageLimit = usageLimit;
    }

    /**
     * Returns the live list, not a copy, so changes by the caller also change the plans seen by
     * getDashboardPlans, getPlanWithGroup and getExpiredAmonts.
     */
    public ArrayList<ProductPlanModel> getProductplan() {
		return productplan;
	}

	/**
	 * Replacing the list does not rerun fillPromoData, so promoAccount and the promo plan
	 * adjustments reflect only the list built in the constructor.
	 */
	public void setProductplan(ArrayList<ProductPlanModel> productplan) {
		this.productplan = productplan;
	}

	public float getBundleDiscount() {
        return bundleDiscount;
    }

    public void setBundleDiscount(float discount) {
        this.bundleDiscount= discount;
    }

    public float getPendingBundleDiscount() {
        return pendingBundleDiscount;
    }

    public void setPendingBundleDiscount(float discount) {
        this.pendingBundleDiscount= discount;
    }

    /**
     * Sums amount over plans whose expiry is non-null and non-empty. Unlike getDashboardPlans,
     * "anyType{}" counts here because it is non-empty. Example: plans (10, expiry "x") and (5,
     * expiry "") give 10. An empty list gives 0.
     */
    public float getExpiredAmonts() {
        float sum = 0;

        for (ProductPlanModel model: productplan) {
            if (model.expiry!=null&&model.expiry.length()>0)
                sum += model.amount;
        }

        return sum;
    }

    public boolean isUnlimitedSms() {
        return unlimitedSms;
    }

    public void setUnlimitedSms(boolean unlimitedSms) {
        this.unlimitedSms = unlimitedSms;
    }

    public boolean isPromoAccount() {
        return promoAccount;
    }

    public void setPromoAccount(boolean promoAccount) {
        this.promoAccount = promoAccount;
    }

    /**
     * Builds a new list on each call. Plans with an empty or "anyType{}" expiry are dropped, while
     * a null expiry passes the checks and is kept. A synthetic PAYG plan is always appended last,
     * so the result has at least one element even when productplan is empty.
     */
    public List<ProductPlanModel> getDashboardPlans() {
        List<ProductPlanModel> plans = new ArrayList<ProductPlanModel>();

        for (ProductPlanModel pp : productplan) {
            if (!"".equals(pp.getExpiry())&&!"anyType{}".equals(pp.getExpiry())) {
                plans.add(pp);
            }
        }

        // This PAYG plan is newly created on each call, so edits made to it by a caller are lost
        // on the next call.
        ProductPlanModel paygPlan = new ProductPlanModel();
        paygPlan.code = BillingGroupType.PAYG.getCode();
        paygPlan.name = "PAYG";
        plans.add(paygPlan);

        return plans;
    }

    /**
     * Scans the filtered dashboard list in order and returns the first plan whose code maps to the
     * same enum constant. A real plan that maps to the requested group wins over the appended PAYG
     * entry. Returns null when nothing matches, including plans that getDashboardPlans filtered
     * out.
     */
    public ProductPlanModel getPlanWithGroup(BillingGroupType billingType) {

        for (ProductPlanModel plan :  getDashboardPlans()) {
            BillingGroupType bt = BillingGroupType.getByCode(plan.getCode());
            if (bt == billingType)
                return plan;
        }
        return null;
    }

    /**
     * Returns null for codes that loadBalance never stored, so assigning the result to an int
     * throws NullPointerException. Stored values are the scaled ones, for example RP10 = 120 gives
     * 2.
     */
    public Integer getBalance(String code) {
		return balance.get(code);
	}

	public String getExpiry(String code) {
		return expiry.get(code);
	}

	public String getPhoneTypeName() {
		return phoneTypeName;
	}

	/**
	 * Mobile, a null name and any unrecognized name all fall through to the default phone icon.
	 * Only the exact, case-sensitive strings "Tablet" and "Wifi" select other drawables.
	 */
	public int getPhoneTypeIcon() {
		int image = R.drawable.iphone_icon;
		if("Mobile".equals(phoneTypeName)) {
			
		} else if ("Tablet".equals(phoneTypeName)) {
			image = R.drawable.ipad_icon;
		} else if ("Wifi".equals(phoneTypeName)) {
			image = R.drawable.wifi_icon;
		}
		
		return image;
	}

	public float getTotalUsage() {
		return totalUsage;
	}

	public void setTotalUsage(float totalUsage) {
		this.totalUsage = totalUsage;
	}

	public int getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(int phoneType) {
		this.phoneType = phoneType;
	}

	public String getBundleId() {
		return bundleId;
	}

	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}

	public String getPendingBundleId() {
		return pendingBundleId;
	}

	public void setPendingBundleId(String pendingBundleId) {
		this.pendingBundleId = pendingBundleId;
	}

	public float getTotalCost() {
		return totalCost;
	}

	public void setTotalCost(float totalCost) {
		this.totalCost = totalCost;
	}
	
	/**
	 * Converts creditExpiryDate from yyyy-MM-dd to dd/MM/yyyy, and returns null when it is missing or
	 * cannot be parsed. The formatters are made per call because SimpleDateFormat is not thread-safe.
	 * parse(String) stops after the date, so trailing text such as a time is ignored. The default
	 * lenient parsing rolls an out-of-range month or day over instead of rejecting it.
	 */
	public String getPAYGCreditExipiryDate() {
		String formattedDate = null;
		if (getCreditExpiryDate() == null) {
			return formattedDate;
		}
				
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat df_new = new SimpleDateFormat("dd/MM/yyyy");
			// creditExpiryDate is stored as received, without the space and newline stripping that
			// loadBalance applies to expireDate.
			Date date_old = df.parse(getCreditExpiryDate());
			formattedDate = df_new.format(date_old);
		} catch (ParseException e1) {
			// After the stack trace is printed, formattedDate is still null, so callers must
			// handle a null result.
			e1.printStackTrace();
		}
		return formattedDate;
	}
	
	/**
	 * Same conversion as getPAYGCreditExipiryDate, applied to expireDate after loadBalance has
	 * stripped its spaces and newlines. It returns null on a ParseException or a missing date.
	 */
	public String getPlanExipiryDate() {
		String formattedDate = null;
		if (getExpireDate() == null) {
			return formattedDate;
		}
				
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat df_new = new SimpleDateFormat("dd/MM/yyyy");
			// An empty expireDate, which loadBalance keeps when the property is empty, makes parse
			// throw ParseException and the method return null.
			Date date_old = df.parse(getExpireDate());
			formattedDate = df_new.format(date_old);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		return formattedDate;
	}
	
}

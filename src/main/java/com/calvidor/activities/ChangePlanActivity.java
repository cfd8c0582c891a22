/*
 * Lets the user change the packs on one of the account's phones, and pay for new ones when needed.
 * onCreate wires the views, fills the phone spinner with the logged-in client's phones and makes
 * the first one current. A background thread then fetches pack rate data and recommendations
 * before updateView rebuilds the screen. updateView picks the pack types and each type's current
 * and pending plan (setupPhonePacks), switches tabs to match recommendations or a pending bundle
 * (checkShowUnlimited), and redraws the rows (setupPlans). Rows report their chosen packs through
 * planUpdated, which keeps totals in plansMap, and the Update button confirms, works out any card
 * charge in savePlan and posts the choices through UpdatePlanTask.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.enterprise.ServiceEnterprise;
import com.calvidor.manager.DataManager;
import com.calvidor.model.BillingGroupType;
import com.calvidor.services.DataUpdater;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.JSONObject;
import com.calvidor.view.ChangePlanUnlimitedView;
import com.calvidor.view.ChangePlanView;
import com.calvidor.view.controller.SpinnerPhoneNumberViewAdapter;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientDetails;
import com.calvidor.ws.model.PhoneModel;
import com.calvidor.ws.model.ProductPlanModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ChangePlanActivity extends BaseMenuActivity {

	private Spinner spinnerPhoneNumber;
	private LinearLayout planLayout;
	private Button personalizedButton;
	private Button unlimitedButton;
	private Button recommendedButton;

	/**
	 * Keyed by pack type code to the recommended plan id, or the bundle id for BUNDLE. It stays
	 * null until loadRecommended returns, and the Recommended button is enabled only once it is
	 * set.
	 */
	private JSONObject recommendations;
	/**
	 * Pack rate data fetched once in initData and handed to each pack row; it is still null during
	 * the first build that changeRecommendedButton starts in initData.
	 */
	private JSONObject rateData;
	/**
	 * True while the unlimited tab is shown; it decides which pack types setupPhonePacks lists and
	 * whether savePlan charges for a bundle.
	 */
	private boolean showUnlimimted;
	/**
	 * Static, so it is shared by every instance of this activity; it is set from the login details
	 * in initData.
	 */
	public static ClientDetails loginClientDetailWSModel;

	private boolean showingRecommendations;

	private SpinnerPhoneNumberViewAdapter adapterPhone;
	private ArrayList<PhoneModel> listItemsPhoneNumber;
	/**
	 * Latest expiry among the phone's current TALK, SMS and DATA plans, worked out only on the
	 * unlimited tab and reset to null on each setupPhonePacks; while it is null, savePlan charges
	 * for a selected bundle.
	 */
	private Date bundleExpiry;
	/**
	 * Codes of packs that expire before bundleExpiry, while expiringPacks holds those that expire
	 * with it; both are rebuilt by setupPhonePacks and passed to the unlimited view.
	 */
	private List<String> hangingPacks = new ArrayList<String>();
	private List<String> expiringPacks = new ArrayList<String>();
	private List<BillingGroupType> packTypes = new ArrayList<BillingGroupType>();
	/**
	 * One entry per shown pack type code, with its current and pending plans and the row's
	 * selection; cleared and refilled by setupPhonePacks.
	 */
	private Map<String, ProductPlanExtended> plansMap = new HashMap<String, ChangePlanActivity.ProductPlanExtended>();

	private float currentTotal;
	private float selectedTotal;

	private ChangePlanView totalView;
	private PhoneModel currentPhone;

	private String TAG = ChangePlanActivity.class.getSimpleName();

	String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMainView(R.layout.activity_change_plan);
		super.onCreate(savedInstanceState);

		// initViews must run before initData, since initData reaches the spinner and the
		// recommended button through changeRecommendedButton and updateView.
		initViews();

		initData();

	}

	private void initData() {
		token = DataManager.getInstance().getMapDoLoginClientDetail()
				.getClientDetails().getAccessToken();
		MapDoLoginClientDetail mapDoLoginClientDetail = DataManager
				.getInstance().getMapDoLoginClientDetail();
		if (mapDoLoginClientDetail != null)
			loginClientDetailWSModel = mapDoLoginClientDetail
					.getClientDetails();

		// initDataForPhoneSpinner makes the first phone current; changeRecommendedButton(false)
		// then builds the screen once, with no rate data or recommendations yet.
		listItemsPhoneNumber = loginClientDetailWSModel.getPhones();
		initDataForPhoneSpinner();
		changeRecommendedButton(false);

		// Pack data is fetched off the UI thread, and recommendations are loaded only after it
		// arrives, so every later rebuild has rateData.
		new Thread(new Runnable() {

			@Override
			public void run() {
				rateData = new JSONObject(
						ServiceEnterprise.instance.getPackData());

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						loadRecommended();
					}
				});
			}
		}).start();

	}

	private void loadRecommended() {
		// ProgressDialog.show needs the UI thread, which is why this is reached through
		// runOnUiThread. Recommendations are fetched for the phone current at that moment, and
		// again whenever another phone is chosen.
		final ProgressDialog pd = ProgressDialog.show(this, "", "Loading...");
		new Thread(new Runnable() {

			@Override
			public void run() {
				recommendations = new JSONObject(
						ServiceEnterprise.instance
								.getRecommendations(currentPhone.getPhoneId()));
				pd.dismiss();
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						updateView();
					}
				});
			}
		}).start();

	}

	/**
	 * Set just before a tab click made by checkShowUnlimited, so that changeUnlimited keeps
	 * recommendations on; changeUnlimited clears it on every call.
	 */
	boolean isChangingTabForRecommendation = false;

	/**
	 * Brings the tab in line with what is shown. With recommendations on, a BUNDLE recommendation
	 * selects unlimited and its absence selects personalized; with them off, a non-empty pending
	 * bundle id forces unlimited. The clicks go through changeUnlimited, which rebuilds the packs
	 * and rows.
	 */
	private void checkShowUnlimited() {
		if (showingRecommendations) {
			if (recommendations.getString(BillingGroupType.BUNDLE.getCode()) != null) {
				if (!showUnlimimted) {
					isChangingTabForRecommendation = true;
					unlimitedButton.performClick();
				}
			} else {
				if (showUnlimimted) {
					isChangingTabForRecommendation = true;
					personalizedButton.performClick();
				}
			}
		} else {
			if (currentPhone.getPendingBundleId() != null
					&& !"".equals(currentPhone.getPendingBundleId())) {
				if (!showUnlimimted) {
					unlimitedButton.performClick();
				}
			}

		}

	}

	private void setupPlans() {

		// The layout's last child is kept, and every new row is inserted just before it, while all
		// children before it are dropped. Example: with 5 children, 4 removals at index 0 leave
		// only the last one.
		int childCount = planLayout.getChildCount();
		for (int i = 0; i < (childCount - 1); i++) {
			planLayout.removeViewAt(0);
		}

		for (int i = 0; i < packTypes.size(); i++) {
			BillingGroupType type = packTypes.get(i);

			ChangePlanView changePlanView = new ChangePlanView(this);
			// setupPhonePacks puts an entry for every type in packTypes, so this lookup finds one
			// as long as it ran after packTypes last changed.
			ProductPlanExtended planExtended = plansMap.get(type.getCode());
			changePlanView.setData(type, currentPhone, rateData,
					planExtended.current, planExtended.pending);

			if (showingRecommendations) {
				changePlanView.setRecommendations(recommendations);
			}

			planLayout.addView(changePlanView, planLayout.getChildCount() - 1);
		}

		// The bundle expiry summary goes in at index 0, above all the pack rows.
		if (showUnlimimted) {
			ChangePlanUnlimitedView changePlanUnlimitedView = new ChangePlanUnlimitedView(
					this);

			changePlanUnlimitedView.setExpiry(bundleExpiry, expiringPacks,
					hangingPacks);
			planLayout.addView(changePlanUnlimitedView, 0);
		}

		// The totals row shows the phone's total cost next to the selected total, and is kept in
		// totalView so planUpdated can refresh the selected figure later.
		totalView = new ChangePlanView(this, true);
		totalView.setTotals(10, 31);
		totalView.setTotals(currentPhone.getTotalCost(), selectedTotal);
		planLayout
				.addView(totalView, planLayout.getChildCount() - 1);
	}

	/**
	 * Sets up the header, the two tabs, the Recommended toggle and the Update button; the tab
	 * buttons only call changeUnlimited, which does the restyling and the rebuild.
	 */
	private void initViews() {
		mheader.setShowMenuButton(true);
		mheader.setHeaderText("Change Plan");

		spinnerPhoneNumber = (Spinner) findViewById(R.id.activity_dashboard_usage_phone_number_spinner);

		planLayout = (LinearLayout) findViewById(R.id.plan_layout);
		personalizedButton = (Button) findViewById(R.id.button_personalized);

		personalizedButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeUnlimited(false);
			}
		});

		unlimitedButton = (Button) findViewById(R.id.button_unlimited);

		unlimitedButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changeUnlimited(true);
			}
		});

		recommendedButton = (Button) findViewById(R.id.recommended);
		recommendedButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (recommendedButton.isSelected()) {
					changeRecommendedButton(false);
				} else {
					changeRecommendedButton(true);
				}
			}
		});

		findViewById(R.id.update_plan_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						updatePlan();
					}
				});
	}

	/**
	 * Copies the button's selected state into showingRecommendations and restyles the button. With
	 * updateView false the rows are left as they are, which planUpdated relies on so that a user's
	 * pick isn't redrawn.
	 */
	private void changeRecommendedButton(boolean isRecommended,
			boolean updateView) {

		recommendedButton.setSelected(isRecommended);

		if (!isRecommended) {
			recommendedButton.setText("SHOW RECOMMENDED");
			recommendedButton.setTextColor(getResources().getColor(
					R.color.voice_color));
			showingRecommendations = false;
		} else {
			showingRecommendations = true;
			recommendedButton.setTextColor(getResources().getColor(
					R.color.White));
			recommendedButton.setText("HIDE RECOMMENDED");
		}

		if (updateView) {
			updateView();
		}
	}

	private void changeRecommendedButton(boolean isRecommended) {
		changeRecommendedButton(isRecommended, true);
	}

	/**
	 * Fills the spinner from parallel arrays of id, number and label built in list order, so a
	 * spinner position indexes listItemsPhoneNumber directly. With no phones, the adapter and
	 * currentPhone are not assigned, but the listener is still set.
	 */
	public void initDataForPhoneSpinner() {
		if (listItemsPhoneNumber != null && listItemsPhoneNumber.size() > 0) {
			int i;
			int listPhoneId[] = new int[listItemsPhoneNumber.size()];
			String listNumber[] = new String[listItemsPhoneNumber.size()];
			String listPhoneType[] = new String[listItemsPhoneNumber.size()];

			for (i = 0; i < listItemsPhoneNumber.size(); i++) {
				listPhoneId[i] = listItemsPhoneNumber.get(i)
						.getPhoneId();
				listNumber[i] = listItemsPhoneNumber.get(i)
						.getPhoneNumber();
				listPhoneType[i] = listItemsPhoneNumber.get(i)
						.getLabel();
			}

			currentPhone = listItemsPhoneNumber.get(0);

			adapterPhone = new SpinnerPhoneNumberViewAdapter(mContext,
					R.layout.item_dashboard_usage_phone_number, listNumber,
					listPhoneType, listPhoneId);

			spinnerPhoneNumber.setAdapter(adapterPhone);
		}

		spinnerPhoneNumber
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {

						// The first callback reports the phone already shown, whose
						// recommendations initData loads.
						if (listItemsPhoneNumber.get(pos) != currentPhone) {
							currentPhone = listItemsPhoneNumber.get(pos);
							loadRecommended();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}

				});

	}

	/**
	 * Packs and plans are gathered first because checkShowUnlimited may switch tab, which rebuilds
	 * them for the new tab; setupPlans then draws from the final state.
	 */
	private void updateView() {

		setupPhonePacks();
		checkShowUnlimited();
		setupPlans();
	}

	/**
	 * Lists the pack types for the current phone and tab, and pairs each one with the phone's
	 * current and pending plan of that code.
	 */
	private void setupPhonePacks() {

		packTypes.clear();
		plansMap.clear();

		// Only phone type 1 offers the unlimited tab. Other types are forced to personalized with
		// setup false, since a rebuild here would enter this method again.
		if (currentPhone.getPhoneType() != 1) {
			showUnlimimted = false;
			changeUnlimited(showUnlimimted, false);
			unlimitedButton.setVisibility(View.GONE);
		} else {
			unlimitedButton.setVisibility(View.VISIBLE);
		}

		// Type 1 on personalized gets TALK, SMS, DATA and INTERNATIONAL_VOICE; type 1 on unlimited
		// gets BUNDLE and INTERNATIONAL_VOICE; any other type gets DATA only.
		if (currentPhone.getPhoneType() == 1) {
			if (!showUnlimimted) {
				packTypes.add(BillingGroupType.TALK);
				packTypes.add(BillingGroupType.SMS);
				packTypes.add(BillingGroupType.DATA);
				packTypes.add(BillingGroupType.INTERNATIONAL_VOICE);
			} else {
				packTypes.add(BillingGroupType.BUNDLE);
				packTypes.add(BillingGroupType.INTERNATIONAL_VOICE);
			}
		} else {
			packTypes.add(BillingGroupType.DATA);
		}

		// Billing type 0 also gets a PAYG row, and savePlan charges the card only for that billing
		// type.
		if (currentPhone.getBillingType() == 0) {
			packTypes.add(BillingGroupType.PAYG);
		}

		currentTotal = 9;

		Map<String, Date> expiries = new HashMap<String, Date>();
		bundleExpiry = null;
		hangingPacks = new ArrayList<String>();
		expiringPacks = new ArrayList<String>();

		for (BillingGroupType type : packTypes) {
			ProductPlanModel currentPlan = null;
			ProductPlanModel pendingPlan = null;
			String code = type.getCode();

			// A bundle sits among the phone's plans under the DATA code, so BUNDLE looks up DATA
			// plans.
			if (type == BillingGroupType.BUNDLE) {
				code = BillingGroupType.DATA.getCode();
			}

			for (ProductPlanModel plan : currentPhone.getProductplan()) {
				if (plan.getCode().equals(code)) {
					// An empty expiry marks a pending plan and any other value a current one; if
					// several plans share a code, the last one in the list wins.
					if ("".equals(plan.getExpiry())) {
						pendingPlan = plan;
					} else {
						currentPlan = plan;
					}
				}

				// On the unlimited tab, every current TALK, SMS or DATA plan of the phone is
				// recorded, whatever type the outer loop is on; repeats overwrite the same key
				// with the same date.
				if (showUnlimimted) {

					if (!"".equals(plan.getExpiry())) {

						if (plan.getCode() != null
								&& (plan.getCode().equals(
										BillingGroupType.TALK.getCode())
										|| plan.getCode().equals(
												BillingGroupType.SMS.getCode()) || plan
										.getCode().equals(
												BillingGroupType.DATA.getCode()))) {
							expiries.put(plan.getCode(), plan.getExipiryDate());
							// the bundle expires with its latest pack
							if (bundleExpiry == null
									|| bundleExpiry.before(plan
											.getExipiryDate())) {
								bundleExpiry = plan.getExipiryDate();
							}
						}
					}

				}
			}

			ProductPlanExtended subMap = new ProductPlanExtended();
			subMap.pending = pendingPlan;
			subMap.current = currentPlan;

			plansMap.put(type.getCode(), subMap);

		}

		// Packs that end with the bundle are expiring and earlier ones are hanging. Example: TALK
		// ends on day 10 and DATA on day 20, so bundleExpiry is day 20, DATA is expiring and TALK
		// is hanging.
		if (showUnlimimted && bundleExpiry != null) {
			for (String code : expiries.keySet()) {
				Date packExpiry = expiries.get(code);

				if (packExpiry.equals(bundleExpiry)) {
					expiringPacks.add(code);
				} else if (packExpiry.before(bundleExpiry)) {
					hangingPacks.add(code);
				}
			}
		}

		if (recommendations != null) {
			recommendedButton.setEnabled(true);
		} else {
			recommendedButton.setEnabled(false);
		}
	}

	private void changeUnlimited(boolean showUnlimited) {
		changeUnlimited(showUnlimited, true);
	}

	/**
	 * When the user switches tab while recommendations show, they are turned off, which rebuilds
	 * once with the old tab; a switch that checkShowUnlimited asked for keeps them. The flag is
	 * then cleared, and the chosen tab is styled as selected (disabled, tab background, black
	 * text) and the other as available (transparent, green).
	 */
	private void changeUnlimited(boolean showUnlimited, boolean setup) {
		if (showUnlimited != showUnlimimted && showingRecommendations
				&& !isChangingTabForRecommendation) {
			changeRecommendedButton(false);
		}
		
		isChangingTabForRecommendation = false;
		showUnlimimted = showUnlimited;

		if (showUnlimited) {
			personalizedButton.setEnabled(true);
			personalizedButton.setBackgroundColor(Color.TRANSPARENT);
			personalizedButton.setTextColor(getResources().getColor(
					R.color.Green));

			unlimitedButton.setEnabled(false);
			unlimitedButton
					.setBackgroundResource(R.drawable.tab_usage_dashboard);
			unlimitedButton.setTextColor(getResources().getColor(R.color.Black));
		} else {
			unlimitedButton.setEnabled(true);
			unlimitedButton.setBackgroundColor(Color.TRANSPARENT);
			unlimitedButton.setTextColor(getResources().getColor(R.color.Green));

			personalizedButton.setEnabled(false);
			personalizedButton
					.setBackgroundResource(R.drawable.tab_usage_dashboard);
			personalizedButton.setTextColor(getResources().getColor(
					R.color.Black));
		}

		// setupPhonePacks passes false here because it is already rebuilding.
		if (setup) {
			setupPhonePacks();
			setupPlans();
		}
	}

	/**
	 * Called by pack rows with the chosen pack, its price (value) and the current price
	 * (fromValue). Both totals are re-added over packTypes only, so entries for types no longer
	 * shown don't count. Example: TALK at 20 and DATA at 15 give a selected total of 35.
	 */
	public void planUpdated(BillingGroupType type, JSONObject pack,
			double value, double fromValue, boolean isUserChanged) {

		ProductPlanExtended subMap = plansMap.get(type.getCode());

		if (subMap == null) {
			subMap = new ProductPlanExtended();
		}

		subMap.selectedValue = value;
		subMap.currentValue = fromValue;
		// A null pack keeps the earlier selection.
		if (pack != null) {
			subMap.selectedPack = pack;
		}

		plansMap.put(type.getCode(), subMap);

		selectedTotal = 0;
		currentTotal = 0;
		for (BillingGroupType loopType : packTypes) {
			ProductPlanExtended loopSubMap = plansMap.get(loopType.getCode());

			if (loopSubMap != null) {
				selectedTotal += loopSubMap.selectedValue;
				currentTotal += loopSubMap.currentValue;
			}
		}

		// -1 is passed for the current figure while the selected total is refreshed in place,
		// without rebuilding the rows.
		if (totalView != null) {
			totalView.setTotals(-1, selectedTotal);
		}

		// BUNDLE rows are compared by bundle id, and all other rows by plan id.
		int checkId = pack.getInt("plan_id");

		if (type == BillingGroupType.BUNDLE) {
			checkId = pack.getInt("bundle_id");
		}

		boolean same = true;

		// Rows can report their packs before the recommendations have arrived.
		if (recommendations != null && recommendations.getString(type.getCode()) != null) {
			if (checkId != recommendations.getInt(type.getCode())) {
				same = false;
			}
		}

		if (same) {
			// no-op;
		} else {
			// Only a change made by the user away from the recommended id turns recommendations
			// off, without a rebuild, so the user's pick stays. Values set without isUserChanged
			// leave them on.
			if (showingRecommendations && isUserChanged) {
				changeRecommendedButton(false, false);
			}
		}

	}

	/**
	 * Asks for confirmation first; OK runs savePlan and Cancel just closes the dialog.
	 */
	public void updatePlan() {
		AlertHelper.showMessageAlertOKCancel(this, "Confirm Update?",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						savePlan();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
	}

	protected void savePlan() {
		double totalPayable = 0;

		// Only packs with no current plan and a selected pack are charged. DATA is skipped when
		// the phone already has a bundle, and the bundle counts only on the unlimited tab when no
		// bundle expiry was found and a bundle pack is chosen.
		if (currentPhone.getBillingType() == 0) {

			for (BillingGroupType type : packTypes) {
				ProductPlanExtended subMap = plansMap.get(type.getCode());

				if (type != BillingGroupType.BUNDLE) {
					if (subMap.current == null && subMap.selectedPack != null) {
						if (type != BillingGroupType.DATA
								|| (currentPhone.getBundleId() == null || "".equals(currentPhone
										.getBundleId()))) {
							JSONObject selectedPack = subMap.selectedPack;

							// A pack counts when its plan id is non-zero, or, on the unlimited
							// tab, when it carries a bundle id.
							if (selectedPack.getInt("plan_id") != 0
									|| (showUnlimimted && selectedPack
											.getString("bundle_id") != null)) {
								totalPayable += selectedPack.getDouble("value");
							}
						}
					}
				} else {
					if (showUnlimimted && bundleExpiry == null && subMap.selectedPack != null) {
						JSONObject selectedPack = subMap.selectedPack;

						if (selectedPack.getInt("plan_id") != 0
								|| (showUnlimimted && selectedPack
										.getString("bundle_id") != null)) {
							totalPayable += selectedPack.getDouble("value");
						}
					}
				}
			}
		}

		// With nothing to charge, the packs are submitted without a payment prompt.
		if (!(totalPayable > 0)) {
			submitPacks();
		} else {
			// A 2% card fee is added: 30.00 payable shows as 30.60 in the message.
			totalPayable = totalPayable * 1.02f;
			AlertHelper.showMessageAlertOKCancel(this, String.format(
					"%.2f (incl credit card fee) will be charged to your credit card immediately.\n\nTap OK to confirm.", totalPayable),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface,
								int i) {

							submitPacks();
						}
					}, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
		}
	}

	/**
	 * Builds the request body from takenRecommendation plus one string id per shown pack type
	 * code. BUNDLE sends its bundle id, PAYG with a non-zero selected value sends that value's
	 * integer part (25.0 gives "25"), and the others send the plan id. A type with no selected
	 * pack sends "0".
	 */
	private void submitPacks() {
		final org.json.JSONObject packDictionary = new org.json.JSONObject();

		try {
			packDictionary.put("takenRecommendation", showingRecommendations);

			for (BillingGroupType type : packTypes) {
				ProductPlanExtended plan = plansMap.get(type.getCode());

				JSONObject selectedPack = plan.selectedPack;
				int selectedId = 0;

				if (type == BillingGroupType.BUNDLE && selectedPack != null) {
					selectedId = selectedPack.getInt("bundle_id");
				} else {
					if (type == BillingGroupType.PAYG
							&& plan.selectedValue != 0) {
						selectedId = plan.selectedValue.intValue();
					} else {

						if (selectedPack != null) {
							selectedId = selectedPack.getInt("plan_id");
						}
					}
				}

				packDictionary.put(type.getCode(), selectedId + "");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		new UpdatePlanTask().execute(packDictionary);

	}

	/**
	 * Per-type state: current and pending plans come from setupPhonePacks, and selectedPack,
	 * selectedValue and currentValue come from planUpdated. Both values start at 0.0, so the
	 * totals and the PAYG check never meet a null.
	 */
	private static class ProductPlanExtended {
		public ProductPlanModel current;
		public ProductPlanModel pending;
		public JSONObject selectedPack;
		public Double selectedValue = 0.0;
		public Double currentValue = 0.0;
	}

	/**
	 * Posts the packs for the current phone. doInBackground maps a reply with success true to 0. A
	 * false success or an unparseable reply maps to 202, with the server message when it is
	 * present and non-empty. onPostExecute shows the error or, on 0, refreshes the account data
	 * and returns to the dashboard.
	 */
	class UpdatePlanTask extends AsyncTask<org.json.JSONObject, Void, Integer> {
		ProgressDialog dialog;

		/**
		 * Shown on failure when the reply carries no usable message.
		 */
		String errorMessage = "Payment failed";

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(ChangePlanActivity.this, "", "Saving...");
			super.onPreExecute();
		}
		@Override
		protected Integer doInBackground(org.json.JSONObject... params) {
			int result = 0;
			String res = ServiceEnterprise.instance.saveNewPlan(params[0],
					currentPhone.getPhoneId());
			try {
				org.json.JSONObject json = new org.json.JSONObject(res);
				if (json.getBoolean("success")) {
					result = 0;
				} else {
					if (json.has("message")
							&& !"".equals(json.get("message"))) {
						errorMessage = json.getString("message");
					}
					result = 202;
				}
			} catch (org.json.JSONException e) {
				result = 202;
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			dialog.dismiss();
			super.onPostExecute(result);
			switch (result) {
			case -2:
				Toast.makeText(
						ChangePlanActivity.this,
						ChangePlanActivity.this.getResources().getString(
								R.string.text_no_network_connnection),
						Toast.LENGTH_SHORT).show();
				break;
			case 201:
				Toast.makeText(
						ChangePlanActivity.this,
						"Session Expired, Please login again",
						Toast.LENGTH_SHORT).show();
				break;
			case 202:
				Toast.makeText(ChangePlanActivity.this, errorMessage,
						Toast.LENGTH_SHORT).show();
				break;
			case 0:

				// The same dialog field is reused for the refresh, and the DataUpdater listener
				// dismisses it.
				dialog = ProgressDialog.show(ChangePlanActivity.this, "", "Loading...");
				new DataUpdater(ChangePlanActivity.this,
						new DataUpdater.DataUpdaterListener() {
							@Override
							public void updated() {
								dialog.dismiss();
								// If the refreshed login details are gone, an error is shown and
								// the user is logged out.
								if (DataManager.getInstance()
										.getMapDoLoginClientDetail() != null) {
									Toast.makeText(ChangePlanActivity.this,
													"Success",
													Toast.LENGTH_SHORT).show();
									Intent i = new Intent(mContext,
													DashboardUsageActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
									startActivity(i);
								} else {
									Toast.makeText(
											ChangePlanActivity.this,
											ChangePlanActivity.this
													.getString(R.string.error),
											Toast.LENGTH_SHORT).show();
									logout();
									finish();
								}
							}

						}).execute();
				break;
			}
		}

	};

	/**
	 * Back always opens the dashboard without animation and finishes this screen, rather than
	 * returning to the previous one.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(mContext, DashboardUsageActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(i);
		finish();
	}

}

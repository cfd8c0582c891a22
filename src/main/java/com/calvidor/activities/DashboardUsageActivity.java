/*
 * Shows a signed-in client's usage and payment panels for one phone at a time. Two spinners pick
 * the phone and the billing period, and two buttons switch between a usage tab and a payment tab.
 * initData reads the client details held by the DataManager singleton, builds the period list and
 * both spinner adapters, works out the days remaining and draws the panels. Spinner picks,
 * pull-to-refresh, a payment or points result and an "active" change_plan extra all end in
 * updateData on success; the last four first let a DataUpdater run replace the client details.
 * Much of the state (client details, current phone, period dates, days remaining, some views)
 * lives in public static fields, shared by all instances and readable from other classes.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calvidor.manager.DataManager;
import com.calvidor.model.BillingGroupType;
import com.calvidor.model.ItemDashboardUsageCurrentBillingModel;
import com.calvidor.model.ItemDashboardUsagePhoneNumberModel;
import com.calvidor.model.PeriodModel;
import com.calvidor.services.DataUpdater;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.DateHelper;
import com.calvidor.utils.GetAllListPeriod;
import com.calvidor.utils.GotoLoginScreen;
import com.calvidor.view.ChartDashBoardUsageView;
import com.calvidor.view.TabhostBillingView;
import com.calvidor.view.TabhostPaymentView;
import com.calvidor.view.controller.SpinnerCurrentBillingViewAdapter;
import com.calvidor.view.controller.SpinnerPhoneNumberViewAdapter;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientDetails;
import com.calvidor.ws.model.PhoneModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * One onItemSelected serves both spinners and one onClick serves every button; each tells its
 * sources apart by view id, so a new spinner or button needs its own case there.
 */
public class DashboardUsageActivity extends BaseMenuActivity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Opened on the "PrefFile" preferences in initViews; its editor is kept in the static editor
     * field.
     */
    SharedPreferences sharedPreferences;

    private static final String TAG = "DashboardUsageActivity";

    private Context mContext;
    private LinearLayout linearlayoutPhoneParent;

    /**
     * Static so other classes can reach the bars view; it is rebound by each initViews, so it
     * points at the most recently created screen.
     */
    public static TabhostBillingView tabhostBillingView;
    private TabhostPaymentView tabhostPaymentView;
    public static ChartDashBoardUsageView chartDashBoardUsageView;

    /**
     * Replaced wholesale by every successful reload; initViews first sets an empty ClientDetails
     * so the field is non-null before initData reads the real one.
     */
    public static ClientDetails loginClientDetailWSModel;

    /**
     * Set by updateDayRemaining and only displayed again when the billing spinner selects the
     * period with id 12.
     */
    public static int dayRemaining;

    /**
     * Its order is the billing spinner's order: position i in the spinner is listAllPeriod.get(i),
     * which onItemSelected relies on.
     */
    public static ArrayList<PeriodModel> listAllPeriod;

    private TextView txtUserName;

    private Spinner spinnerPhoneNumber;
    private Spinner spinnerCurrentBilling;

    private SpinnerPhoneNumberViewAdapter adapterPhone;
    private SpinnerCurrentBillingViewAdapter adapterBilling;

    private ArrayList<ItemDashboardUsageCurrentBillingModel> listAllItemsBilling;
    private ArrayList<ItemDashboardUsagePhoneNumberModel> listItemsPhoneNumber;
    /**
     * listPhoneId, listNumber and listPhoneType are parallel arrays indexed by phone position;
     * they start empty so the phone adapter always gets non-null arrays, even for a client with no
     * phones.
     */
    private int listPhoneId[] = new int[0];
    private String listNumber[] = new String[0];
    private String listPhoneType[] = new String[0];
    /**
     * Stays null until initDataForBillingSpinner runs with a non-empty period list.
     */
    private int listBillingId[];

    private static Button btnChangeYourPlanVoice;
    private static Button btnChangeYourPlanIntl;
    private static Button btnChangeYourPlanSms;
    private static Button btnChangeYourPlanData;
    private static Button btnChangeYourPlanOnoa;

    private static Button btnIncreaseYourPlanVoice;
    private static Button btnIncreaseYourPlanIntl;
    private static Button btnIncreaseYourPlanSms;
    private static Button btnIncreaseYourPlanData;
    private static Button btnIncreaseYourPlanOnoa;

    public static String clientId;

    private static Button btn_dashboard_usage_list_all;

    /**
     * Defaults to 1 and is replaced by the first phone's id in initDataForPhoneSpinner, then by
     * each phone spinner pick.
     */
    public static int currentPhoneId = 1;
    public static int currentBillingId = 1;
    /**
     * Start and end strings of the selected period, set from the first period and then from the
     * period whose id matches.
     */
    public static String currentStartDate = "";
    public static String currentEndDate = "";

    public static PhoneModel currentPhoneModel = null;

    public static double totalAmount = 0;
    public static double credit = 0;
    public static double totalCost = 0;
    public static double totalPayment = 0;

    public static double KEY_VIEW_LIST_TYPE = 0;

    public int responseCodeTransaction = -1;
    public int responseCodePhoneDetail = -1;

    /**
     * Days count then the localized "remaining" word; with dayRemaining 12 it renders as "12 "
     * followed by that word.
     */
    private String formatStringDayRemaining = "%s %s";

    private String formatStringCreditExpires = "Credit expires on %s";
    /**
     * Filled with the next bill date as "dd MMM yyyy" for the payment view.
     */
    private String formatStringOn = "On %s";

    private PullToRefreshScrollView scrollviewMain;

    /**
     * Bound to the main looper so work posted from a DataUpdater callback runs on the UI thread,
     * whatever thread the callback uses.
     */
    Handler mainHandler;

    /**
     * Must be set before initDataForBillingSpinner builds labels; initData assigns it first for
     * that reason.
     */
    private String formatBillingPeriodString;

    private Button buttonUsage;
    private Button buttonPayment;
    private LinearLayout linearLayoutDashBoardUsage;
    private LinearLayout linearLayoutDashBoardPayment;

    /**
     * Static and shared; GotoLoginScreen receives it when the session is invalid.
     */
    public static SharedPreferences.Editor editor;

    /**
     * getString yields null when the extra is missing; the constant-first equals below handles
     * that.
     */
    private String change_plan = "inactive";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is handed to the base class before its onCreate runs.
        setMainView(R.layout.activity_dashbooad_usage);
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            change_plan = bundle.getString("change_plan");
            if ("active".equals(change_plan)) {
                // With an "active" change_plan extra the screen reloads client data behind a
                // "Saving..." dialog; the callback uses scrollviewMain and the bars view, so it
                // depends on initViews having bound them.
                final ProgressDialog dialog = ProgressDialog.show(this, "", "Saving...");
                new DataUpdater(this, new DataUpdater.DataUpdaterListener() {
                    @Override
                    public void updated() {
                        loginClientDetailWSModel = DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails();
                        updateData();
                        scrollviewMain.onRefreshComplete();
                        dialog.dismiss();
                    }
                }).execute();
            }
        }

        // Views must be bound before initData, which writes to the header, spinners and panels.
        initViews();
        initData();
    }

    private void initViews() {
        mContext = this;
        // mheader comes from BaseMenuActivity; here it is only told to show the menu button.
        mheader.setShowMenuButton(true);
        tabhostBillingView = (TabhostBillingView) findViewById(R.id.activity_dashboard_usage_progressbar_2);
        tabhostPaymentView = (TabhostPaymentView) findViewById(R.id.activity_dashboard_usage_payment_2);
        chartDashBoardUsageView = (ChartDashBoardUsageView) findViewById(R.id.activity_dashboard_usage_piechart_2);
        txtUserName = (TextView) findViewById(R.id.activity_dashboard_usage_user_name_textview);
        spinnerPhoneNumber = (Spinner) findViewById(R.id.activity_dashboard_usage_phone_number_spinner);
        spinnerCurrentBilling = (Spinner) findViewById(R.id.activity_dashboard_usage_current_billing_period_spinner);
        linearlayoutPhoneParent = (LinearLayout) findViewById(R.id.activity_dashboard_usage_parent_phone_linearlayout);

        scrollviewMain = (PullToRefreshScrollView) findViewById(R.id.activity_dashboard_usage_scrollview);
        scrollviewMain.scrollTo(0, 0);
        // Placeholder so loginClientDetailWSModel is never null before initData replaces it.
        loginClientDetailWSModel = new ClientDetails();

        // Both spinners report to this activity; onItemSelected branches on the spinner's id.
        spinnerPhoneNumber.setOnItemSelectedListener(this);
        spinnerCurrentBilling.setOnItemSelectedListener(this);
        mainHandler = new Handler(getApplicationContext().getMainLooper());

        sharedPreferences = getSharedPreferences("PrefFile", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Links the chart to the billing tab view so the chart's usage-detail events reach it.
        chartDashBoardUsageView.registerDetailUsageListener(tabhostBillingView);

        // find button view
        btnChangeYourPlanVoice = (Button) findViewById(R.id.activity_dashboard_usage_change_your_plan_voice_button_2);
        btnChangeYourPlanIntl = (Button) findViewById(R.id.activity_dashboard_usage_change_your_plan_intl_button_2);
        btnChangeYourPlanSms = (Button) findViewById(R.id.activity_dashboard_usage_change_your_plan_sms_button_2);
        btnChangeYourPlanData = (Button) findViewById(R.id.activity_dashboard_usage_change_your_plan_data_button_2);
        btnChangeYourPlanOnoa = (Button) findViewById(R.id.activity_dashboard_usage_change_your_plan_onoa_button_2);

        btnIncreaseYourPlanVoice = (Button) findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_voice_button_2);
        btnIncreaseYourPlanIntl = (Button) findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_intl_button_2);
        btnIncreaseYourPlanSms = (Button) findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_sms_button_2);
        btnIncreaseYourPlanData = (Button) findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_data_button_2);
        btnIncreaseYourPlanOnoa = (Button) findViewById(R.id.activity_dashboard_usage_inscrease_your_plan_onoa_button_2);

        btnChangeYourPlanData.setOnClickListener(this);
        btnChangeYourPlanIntl.setOnClickListener(this);
        btnChangeYourPlanOnoa.setOnClickListener(this);
        btnChangeYourPlanSms.setOnClickListener(this);
        btnChangeYourPlanVoice.setOnClickListener(this);

        btnIncreaseYourPlanData.setOnClickListener(this);
        btnIncreaseYourPlanIntl.setOnClickListener(this);
        btnIncreaseYourPlanOnoa.setOnClickListener(this);
        btnIncreaseYourPlanSms.setOnClickListener(this);
        btnIncreaseYourPlanVoice.setOnClickListener(this);

        btn_dashboard_usage_list_all = (Button) findViewById(R.id.btn_dashboard_usage_list_all_2);
        btn_dashboard_usage_list_all.setOnClickListener(this);

        // Writes a static field on ChartDashBoardUsageView itself; onItemSelected later shows or
        // hides this text view through that class.
        ChartDashBoardUsageView.txtDayRemainPayment = (TextView) findViewById(R.id.day_remain_textview_payment);

        buttonUsage = (Button) findViewById(R.id.button_dashboard_usage);
        buttonPayment = (Button) findViewById(R.id.button_dashboar_payment);
        buttonUsage.setOnClickListener(this);
        buttonPayment.setOnClickListener(this);

        linearLayoutDashBoardUsage = (LinearLayout) findViewById(R.id.activity_dashboard_usage_tabhost_layout1_2);
        linearLayoutDashBoardPayment = (LinearLayout) findViewById(R.id.activity_dashboard_usage_tabhost_layout2_2);

    }

    private void initData() {
        // Six slots: start day, start month name, start year, then the same three for the end
        // date, joined by " - ".
        formatBillingPeriodString = "%s %s %s - %s %s %s";

        mheader.setHeaderText(mContext.getResources().getString(R.string.dashboard_acitvity_name));

        // A null map means there is no login result, so the session is treated as invalid and a
        // dialog offers the login screen.
        MapDoLoginClientDetail mapDoLoginClientDetail = DataManager.getInstance().getMapDoLoginClientDetail();

        if (mapDoLoginClientDetail != null) {
            loginClientDetailWSModel = mapDoLoginClientDetail.getClientDetails();
            if (loginClientDetailWSModel != null && txtUserName != null) {
                clientId = String.valueOf(loginClientDetailWSModel.getClient().getClientID());
                txtUserName.setText(loginClientDetailWSModel.getClient().getFirstName() + " "
                        + loginClientDetailWSModel.getClient().getLastName());
            }
            // init if login successfull
            listAllPeriod = loginClientDetailWSModel.getClient().getAllPeriods(2);
            currentStartDate = listAllPeriod.get(0).getStartDate();
            currentEndDate = listAllPeriod.get(0).getEndDate();
            // If any period has id 12 its dates replace the defaults; with no match the first
            // period's dates stay.
            updateCurrentStartAndEndDate(listAllPeriod, 12);

            // The order matters. insertDataTmpAllSpinner builds the phone list.
            // initDataForPhoneSpinner then sets currentPhoneId to the first phone.
            // updateDayRemaining looks up currentPhoneModel by that id. updateDataForSpinners needs
            // both adapters to be built first.
            insertDataTmpAllSpinner();
            initDataForPhoneSpinner();
            initDataForBillingSpinner(listAllPeriod);
            updateDayRemaining();
            updateDataForSpinners();
        } else {
            showMessageInvalidSession();
        }

        // Pull-to-refresh reloads through DataUpdater; on success it redraws and ends the refresh
        // animation, otherwise it shows an error, logs out and closes this screen.
        scrollviewMain.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                new DataUpdater(DashboardUsageActivity.this, new DataUpdater.DataUpdaterListener() {
                    @Override
                    public void updated() {
                        if (DataManager.getInstance().getMapDoLoginClientDetail() != null) {
                            loginClientDetailWSModel = DataManager.getInstance().getMapDoLoginClientDetail()
                                    .getClientDetails();
                            updateData();
                            scrollviewMain.onRefreshComplete();
                        } else {
                            Toast.makeText(DashboardUsageActivity.this,
                                    DashboardUsageActivity.this.getString(R.string.error), Toast.LENGTH_SHORT).show();
                            logout();
                            finish();
                        }
                    }
                }).execute();
            }
        });

        // Runs on both branches above; it draws with whatever client details and currentPhoneId
        // are set by now.
        updateData();
    }

    private void updateData() {
        // A reload replaces the client details, so the bars take the phone from the new ones.
        currentPhoneModel = loginClientDetailWSModel.getPhoneById(currentPhoneId);
        // A client with no phones has no usage or payments to draw.
        if (currentPhoneModel == null) {
            return;
        }
        // Bars first, then payments; both use the phone found by currentPhoneId, which the null
        // check above has confirmed exists.
        updateDataForBillingUsage();
        updateDataForPaymentView();
    }

    /**
     * Scans the whole list, so if several periods share the id the last one wins; with no match, a
     * null list or an empty list the current dates are left unchanged.
     */
    private void updateCurrentStartAndEndDate(ArrayList<PeriodModel> _listPeriod,
            int _ID) {
        if (_listPeriod != null && _listPeriod.size() > 0) {
            for (int i = 0; i < _listPeriod.size(); i++) {
                PeriodModel model = _listPeriod.get(i);
                if (model.getId() == _ID) {
                    currentStartDate = model.getStartDate();
                    currentEndDate = model.getEndDate();
                }
            }
        }
    }

    /**
     * Builds periods from the client's bill day and today's month and year; a bill day of 0 is
     * treated as 1. Calendar.MONTH is zero-based, so a third month reports 2 and is passed as 3.
     */
    public ArrayList<PeriodModel> getAllListPeriod(
            ClientDetails _itemDoLoginClientDetailWSModel) {
        ArrayList<PeriodModel> list = new ArrayList<PeriodModel>();
        int date = _itemDoLoginClientDetailWSModel.getClient().getBillDay();
        if (date == 0) {
            date = 1;
        }
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        list = GetAllListPeriod.getAllPeriod(date, month, year);
        return list;
    }

    /**
     * Looks the phone up again by currentPhoneId, so it must run after initDataForPhoneSpinner has
     * set that id.
     */
    private void updateDayRemaining() {
        currentPhoneModel = loginClientDetailWSModel
                .getPhoneById(currentPhoneId);
        // A client with no phones has no dates to show.
        if (currentPhoneModel == null) {
            return;
        }
        String paymentText = "";

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(
                "dd MMM yyyy");

        try {

            // Billing type 1 with a next bill date counts days to that bill and shows "On" plus
            // the date in the payment view; any other phone counts days to its expiry date and
            // hides the days line.
            if (currentPhoneModel.getBillingType() == 1
                    && currentPhoneModel.getNextBillDate() != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                String dateStr = currentPhoneModel.getNextBillDate();

                Date date = simpleDateFormat.parse(dateStr);

                paymentText = String.format(formatStringOn,
                        simpleDateFormat2.format(date));
                // getDaysBefore returns a value cast to int, so any fraction is dropped.
                dayRemaining = (int) DateHelper.getDaysBefore(date);
                tabhostBillingView.txtDayRemain.setVisibility(View.VISIBLE);
                tabhostBillingView.txtDayRemain.setText(String.format(
                        formatStringDayRemaining, dayRemaining,
                        mContext.getString(R.string.dashboard_usage_remining)));
            } else {
                tabhostBillingView.txtDayRemain.setVisibility(View.GONE);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");
                String dateStr = currentPhoneModel.getExpireDate();
                // In this branch paymentText stays empty, so the payment view's date line is
                // cleared below.
                dayRemaining = (int) DateHelper.getDaysBefore(simpleDateFormat.parse(dateStr));
            }

        } catch (ParseException e) {
            // On a parse failure dayRemaining keeps its previous value; if it happens in the first
            // branch paymentText is still empty.
            e.printStackTrace();
        }

        // Runs on every path past the null check, so the payment date line is always rewritten,
        // possibly to an empty string.
        tabhostPaymentView.txtDayMonthValue.setText(paymentText);
    }

    /**
     * Reads listAllPeriod, so it must run after initData has assigned it; with no phones
     * listAllItemsBilling is empty and listItemsPhoneNumber is left as it was.
     */
    private void insertDataTmpAllSpinner() {
        if (loginClientDetailWSModel != null) {
            // the client's phones
            ArrayList<PhoneModel> listPhoneModel = loginClientDetailWSModel
                    .getPhones();
            listAllItemsBilling = new ArrayList<ItemDashboardUsageCurrentBillingModel>();
            if (listPhoneModel != null && listPhoneModel.size() > 0) {
                listItemsPhoneNumber = new ArrayList<ItemDashboardUsagePhoneNumberModel>();
                for (int i = 0; i < listPhoneModel.size(); i++) {
                    PhoneModel phoneModel = listPhoneModel.get(i);
                    ItemDashboardUsagePhoneNumberModel itemModelPhone = new ItemDashboardUsagePhoneNumberModel();
                    itemModelPhone.setId(phoneModel.getPhoneId());
                    itemModelPhone.setPhoneType(phoneModel.getLabel());
                    itemModelPhone.setPhoneNumber(phoneModel.getPhoneNumber());
                    listItemsPhoneNumber.add(itemModelPhone);
                }
                listAllItemsBilling = new ArrayList<ItemDashboardUsageCurrentBillingModel>();
                // One item per period with ids 0 to n-1 (list positions, not period ids), all tied
                // to the first phone's id.
                for (int i = 0; i < listAllPeriod.size(); i++) {
                    ItemDashboardUsageCurrentBillingModel modelBilling = new ItemDashboardUsageCurrentBillingModel();
                    modelBilling.setId(i);
                    modelBilling.setPhoneNumberId(listPhoneModel.get(0).getPhoneId());
                    modelBilling.setStartDate(listAllPeriod.get(i).getStartDate());
                    modelBilling.setEndDate(listAllPeriod.get(i).getEndDate());
                    listAllItemsBilling.add(modelBilling);
                }
            }
        }
    }

    /**
     * For phones with ids 7 and 9 the arrays become [7, 9] plus their numbers and labels, and
     * currentPhoneId becomes 7; with no phones the arrays and currentPhoneId are left as they
     * were.
     */
    public void initDataForPhoneSpinner() {

        if (listItemsPhoneNumber != null && listItemsPhoneNumber.size() > 0) {
            listPhoneId = new int[listItemsPhoneNumber.size()];
            listNumber = new String[listItemsPhoneNumber.size()];
            listPhoneType = new String[listItemsPhoneNumber.size()];
            for (int i = 0; i < listItemsPhoneNumber.size(); i++) {
                listPhoneId[i] = listItemsPhoneNumber.get(i).getId();
                listNumber[i] = listItemsPhoneNumber.get(i)
                        .getPhoneNumber();
                listPhoneType[i] = listItemsPhoneNumber.get(i)
                        .getPhoneType();
            }
            currentPhoneId = listItemsPhoneNumber.get(0).getId();
        }

        // Built on every path, so the adapter exists even for empty arrays.
        adapterPhone = new SpinnerPhoneNumberViewAdapter(mContext,
                R.layout.item_dashboard_usage_phone_number, listNumber, listPhoneType,
                listPhoneId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Turns each period into a label and records its id at the same index, so spinner position i
     * maps to both listAllPeriod.get(i) and listBillingId[i]; an empty or null list builds no
     * adapter.
     */
    public void initDataForBillingSpinner(
            ArrayList<PeriodModel> _listAllPeriod) {
        if (_listAllPeriod != null && _listAllPeriod.size() > 0) {
            listBillingId = new int[_listAllPeriod.size()];
            String listItemsPeriod[] = new String[_listAllPeriod.size()];
            for (int i = 0; i < _listAllPeriod.size(); i++) {
                Date dateStart = GetAllListPeriod
                        .convertStringToDate(_listAllPeriod.get(i).getStartDate());

                // Date.getYear counts from 1900 and getMonth from 0, so the year gets 1900 added
                // and the month indexes DateHelper.MONTH directly, index 0 giving its first name.
                int startDate = dateStart.getDate();
                String startMonth = DateHelper.MONTH[dateStart.getMonth()];
                int startYear = dateStart.getYear() + 1900;

                Date dateEnd = GetAllListPeriod
                        .convertStringToDate(_listAllPeriod.get(i).getEndDate());
                int endDate = dateEnd.getDate();
                String endMonth = DateHelper.MONTH[dateEnd.getMonth()];
                int endYear = dateEnd.getYear() + 1900;
                listItemsPeriod[i] = String.format(formatBillingPeriodString, startDate, startMonth, startYear, endDate, endMonth, endYear);
                listBillingId[i] = _listAllPeriod.get(i).getId();
            }
            adapterBilling = new SpinnerCurrentBillingViewAdapter(mContext,
                    R.layout.item_dashboard_usage_current_billing,
                    R.layout.item_dashboard_usage_current_billing_drop,
                    listItemsPeriod,
                    null, listBillingId);
        }
    }

    /**
     * Returns a new list, in input order, of the items whose phone id matches, and an empty list
     * for null or empty input. With items built by insertDataTmpAllSpinner only the first phone's
     * id can match.
     */
    public ArrayList<ItemDashboardUsageCurrentBillingModel> getCurrentItemsBilling(
            ArrayList<ItemDashboardUsageCurrentBillingModel> _listAllItemsBilling,
            int _currentPhoneID) {
        ArrayList<ItemDashboardUsageCurrentBillingModel> listBillingTmp = new ArrayList<ItemDashboardUsageCurrentBillingModel>();

        if (_listAllItemsBilling != null && _listAllItemsBilling.size() > 0) {
            for (int i = 0; i < _listAllItemsBilling.size(); i++) {
                if (_listAllItemsBilling.get(i).getPhoneNumberId() == _currentPhoneID) {
                    ItemDashboardUsageCurrentBillingModel model = _listAllItemsBilling
                            .get(i);
                    listBillingTmp.add(model);
                }
            }
            return listBillingTmp;
        } else {
            return listBillingTmp;
        }
    }

    // popup when account not valid
    private void showMessageInvalidSession() {
        // OK sends the user to the login screen with the shared editor; Cancel only closes the
        // dialog and leaves this screen open.
        AlertHelper.showMessageAlertOKCancel(mContext, mContext
                        .getString(R.string.invalid_session),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        GotoLoginScreen.gotoLoginScreen(mContext, editor);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                });

    }

    public void updateDataForSpinners() {
        // Spinner Phones
        if (listItemsPhoneNumber != null
                && listItemsPhoneNumber.size() > 0) {
            // With at least one phone the spinner replaces the phone layout; with none both keep
            // the visibility the layout file gives them.
            linearlayoutPhoneParent.setVisibility(View.GONE);
            spinnerPhoneNumber.setVisibility(View.VISIBLE);
            spinnerPhoneNumber.setAdapter(adapterPhone);
        }
        // Spinner Billings
        spinnerCurrentBilling.setAdapter(adapterBilling);
    }

    public void updateDataForBillingUsage() {
        // Needs currentPhoneModel set; updateData only calls this after checking it is non-null.
        tabhostBillingView.updateProgressBars(currentPhoneModel);
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                               long arg3) {
        switch (arg0.getId()) {
            case R.id.activity_dashboard_usage_phone_number_spinner:
                // The adapter's id array is listPhoneId from initDataForPhoneSpinner, so position
                // maps straight to a phone id.
                currentPhoneId = adapterPhone.getListPhoneId()[position];
                currentPhoneModel = loginClientDetailWSModel
                        .getPhoneById(currentPhoneId);
                updateDataAfterChangeSpinnerValue(currentPhoneId);
                break;
            case R.id.activity_dashboard_usage_current_billing_period_spinner:
                // Position indexes listAllPeriod because the billing adapter was built from that
                // list in the same order.
                int currentID = listAllPeriod.get(position).getId();
                // Only the period with id 12 shows the days-remaining text on both the bars view
                // and the chart's shared text view; any other period hides both.
                if (currentID == 12) {
                    tabhostBillingView.txtDayRemain.setVisibility(View.VISIBLE);
                    tabhostBillingView.txtDayRemain.setText(String.format(
                            formatStringDayRemaining, dayRemaining,
                            mContext.getString(R.string.dashboard_usage_remining)));
                    ChartDashBoardUsageView.txtDayRemainPayment
                            .setVisibility(View.VISIBLE);
                    ChartDashBoardUsageView.txtDayRemainPayment.setText(String
                            .format(formatStringDayRemaining, dayRemaining,
                                    mContext.getString(R.string.dashboard_usage_remining)));
                } else {
                    tabhostBillingView.txtDayRemain.setVisibility(View.GONE);
                    ChartDashBoardUsageView.txtDayRemainPayment
                            .setVisibility(View.GONE);
                }

                // Sets the current period dates before the redraw so the panels see the new
                // period.
                updateCurrentStartAndEndDate(listAllPeriod, currentID);
                updateDataAfterChangeSpinnerValue(currentPhoneId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    /**
     * Redraws through updateData, which reads the static currentPhoneId rather than the argument
     * passed in.
     */
    private void updateDataAfterChangeSpinnerValue(
            int _currentPhoneIDSelected) {
        updateData();
    }

    // ****************************************** TabHost
    // Payment**********************************************************

    public void updateDataForPaymentView() {
        // Looks the phone up again by currentPhoneId instead of reusing currentPhoneModel; both
        // resolve to the same phone after updateData's lookup.
        tabhostPaymentView.updateData(loginClientDetailWSModel
                .getPhoneById(currentPhoneId));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Bundle b;
        // Tab buttons swap the two panels, increase buttons pick a chart group, change buttons
        // share one handler and the list button opens the call log.
        switch (v.getId()) {
            case R.id.button_dashboard_usage:
                linearLayoutDashBoardUsage.setVisibility(View.VISIBLE);
                linearLayoutDashBoardPayment.setVisibility(View.GONE);

                // The active tab's button is disabled and gets the tab drawable, so tapping it
                // again has no effect. The other button is re-enabled with a transparent
                // background.
                buttonPayment.setEnabled(true);
                buttonPayment.setBackgroundColor(Color.TRANSPARENT);
                buttonPayment.setTextColor(getResources().getColor(
                        R.color.Green));

                buttonUsage.setEnabled(false);
                buttonUsage.setBackgroundResource(R.drawable.tab_usage_dashboard);
                buttonUsage.setTextColor(getResources().getColor(R.color.Black));

                break;
            case R.id.button_dashboar_payment:
                linearLayoutDashBoardUsage.setVisibility(View.GONE);
                linearLayoutDashBoardPayment.setVisibility(View.VISIBLE);

                // Mirror of the usage case: the payment button becomes the disabled, highlighted
                // tab and the usage button is re-enabled.
                buttonPayment.setEnabled(false);
                buttonPayment.setBackgroundResource(R.drawable.tab_usage_dashboard);
                buttonPayment.setTextColor(getResources().getColor(R.color.Black));

                buttonUsage.setEnabled(true);
                buttonUsage.setBackgroundColor(Color.TRANSPARENT);
                buttonUsage.setTextColor(getResources().getColor(R.color.Green));
                break;
            case R.id.activity_dashboard_usage_inscrease_your_plan_voice_button_2:
                // Group ids by button: voice 1, data 2, sms 3, onoa 4, intl 5.
                tabhostBillingView.showChartBaseOnGroupTypeId(1);
                break;
            case R.id.activity_dashboard_usage_inscrease_your_plan_data_button_2:
                tabhostBillingView.showChartBaseOnGroupTypeId(2);
                break;
            case R.id.activity_dashboard_usage_inscrease_your_plan_sms_button_2:
                tabhostBillingView.showChartBaseOnGroupTypeId(3);
                break;
            case R.id.activity_dashboard_usage_inscrease_your_plan_onoa_button_2:
                tabhostBillingView.showChartBaseOnGroupTypeId(4);
                break;
            case R.id.activity_dashboard_usage_inscrease_your_plan_intl_button_2:
                tabhostBillingView.showChartBaseOnGroupTypeId(5);
                break;
            case R.id.activity_dashboard_usage_change_your_plan_voice_button_2:
            case R.id.activity_dashboard_usage_change_your_plan_data_button_2:
            case R.id.activity_dashboard_usage_change_your_plan_sms_button_2:
            case R.id.activity_dashboard_usage_change_your_plan_onoa_button_2:
            case R.id.activity_dashboard_usage_change_your_plan_intl_button_2:
                // All five change buttons lead to the same call with no group passed, so they
                // behave identically.
                tabhostBillingView.changeYourPlan();
                break;
            case R.id.btn_dashboard_usage_list_all_2:
                intent = new Intent(mContext, CallLogActivity.class);
                b = new Bundle();
                // The call log opens unfiltered, with the full period list as a second extra.
                b.putString("keyFilter", BillingGroupType.ALL.getName());
                intent.putExtras(b);
                // putExtra takes the ArrayList as a Serializable, so every PeriodModel in it must
                // be serializable when the intent is sent.
                intent.putExtra("listPeriod", listAllPeriod);
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked against resultCode only, so any request that returns 1003 or 1004 triggers a
        // reload; the two codes differ only in the toast text.
        if (resultCode == 1003) {
            Toast.makeText(this, "Payment succesfull", Toast.LENGTH_SHORT).show();
            forceUpdateFromWeb();
        }
        if (resultCode == 1004) {
            Toast.makeText(this, "Points Redeemed successfully", Toast.LENGTH_SHORT).show();
            forceUpdateFromWeb();
        }

        // The base class still gets every result after the checks above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void forceUpdateFromWeb() {
        // The dialog blocks the screen until the delayed redraw below dismisses it.
        final ProgressDialog pd = ProgressDialog.show(this, "", getString(R.string.loading));
        pd.setContentView(R.layout.progress_dialog_sample);
        new DataUpdater(this, new DataUpdater.DataUpdaterListener() {
            @Override
            public void updated() {
                if (DataManager.getInstance().getMapDoLoginClientDetail() != null) {
                    // Replaces the shared client details before the redraw, so updateData finds
                    // the phone in the new data.
                    DashboardUsageActivity.loginClientDetailWSModel = DataManager
                            .getInstance().getMapDoLoginClientDetail()
                            .getClientDetails();
                    Runnable codeToRun = new Runnable() {
                        @Override
                        public void run() {
                            updateData();
                            pd.dismiss();
                        }
                    };
                    // The redraw and the dialog dismissal wait 3000 ms after new data arrives, so
                    // the spinner stays up about three seconds longer.
                    mainHandler.postDelayed(codeToRun, 3000);

                } else {
                    // No login result after the reload is handled like a failed refresh: error
                    // toast, logout and close.
                    Toast.makeText(DashboardUsageActivity.this, DashboardUsageActivity.this.getString(R.string.error), Toast.LENGTH_SHORT).show();
                    DashboardUsageActivity.this.logout();
                    finish();
                }
            }
        }).execute();
    }

}

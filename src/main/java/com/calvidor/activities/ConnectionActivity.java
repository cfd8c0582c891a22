/*
 * Shows the user's connections: on start it chains three background loads. First come the friends
 * already connected, from the web service, then the phone's address-book contacts, then more
 * unconnected friends from the web service. After the first and last loads it pushes both lists
 * into the connection view and the connected list into the filter view, and typing in the search
 * box swaps one view for the other. Connection requests and other-member searches run as their own
 * tasks behind the public makeRequestConnection and loadOtherMembers. All tasks share one progress
 * dialog field and the ClientID read in initData.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.BillingGroupType;
import com.calvidor.model.Friend;
import com.calvidor.model.ItemConnectionModel;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.CheckNetworkState;
import com.calvidor.utils.GetContactInPhone;
import com.calvidor.view.ConnectionFilterView;
import com.calvidor.view.ConnectionView;
import com.calvidor.view.controller.ItemConnectionAdapter;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientDetails;

import java.util.ArrayList;
import java.util.List;

public class ConnectionActivity extends BaseMenuActivity implements View.OnClickListener {
    Context mContext;

    EditText txtSearch;
    Button btnInviteMoreFriend;

    TextView tvNumberCallmade, tvNumberConnection;
    /**
     * Shared by every task: each onPreExecute stores a new dialog here and each onPostExecute
     * dismisses whatever the field holds, so the chained loads, which run one after another, each
     * close their own.
     */
    ProgressDialog dialog;

    ConnectionView mConnectionview;
    ConnectionFilterView mConnectionfilterView;

    ListView listConnectionContent;
    LinearLayout lincontent;

    /**
     * Friends already connected; filled by the first load, shown by refreshData, and the list that
     * showContactHistory positions index into.
     */
    ArrayList<Friend> listFriendConnected;
    /**
     * Built by appending in two steps, phone contacts first and then the web service's friends, so
     * contacts come ahead of service results.
     */
    ArrayList<Friend> listFriendNotConnected;

    ItemConnectionAdapter itemConnectionAdapter;
    ArrayList<ItemConnectionModel> listConnectionData;

    /**
     * Handed to the connection request so the service can put results in it; only entry 0 is read,
     * and only after a 0 result.
     */
    ArrayList<String> listResultAdd;

    /**
     * Stays null when the login data holds no client details; every web call below receives this
     * value as is.
     */
    String ClientID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout goes to the base class before its onCreate, and initView runs after both
        // because it looks up views inside that layout.
        setMainView(R.layout.activity_connection_layout);
        super.onCreate(savedInstanceState);

        initView();
    }

    public void initView() {
        // Set before initData, whose resource lookups and tasks all go through mContext.
        mContext = this;
        mheader.setShowMenuButton(true);

        txtSearch = (EditText) findViewById(R.id.connection_edt_search);
        mConnectionview = (ConnectionView) findViewById(R.id.connectionvew);
        mConnectionfilterView = (ConnectionFilterView) findViewById(R.id.connectionfiltervew);
        btnInviteMoreFriend = (Button) findViewById(R.id.connection_btn_invite_friend);
        btnInviteMoreFriend.setOnClickListener(this);

        initData();
    }

    public void initData() {
        listResultAdd = new ArrayList<String>();
        mheader.setHeaderText(mContext.getResources().getString(R.string.connection_acitvity_name));

        listFriendConnected = new ArrayList<Friend>();
        listFriendNotConnected = new ArrayList<Friend>();


        MapDoLoginClientDetail mapDoLoginClientDetail = DataManager.getInstance().getMapDoLoginClientDetail();

        ClientDetails clientDetails = mapDoLoginClientDetail.getClientDetails();

        if (clientDetails != null) {
            ClientID = String.valueOf(clientDetails.getClient().getClientID());
        }

        // The task runs asynchronously, so mConnectionview.initData runs before any friends
        // arrive; refreshData fills the views later.
        new AsynTaskLoadData().execute();
        mConnectionview.initData();

        txtSearch.addTextChangedListener(onTextWatcher);
    }

    private TextWatcher onTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String input = s.toString();

            // Any non-empty text, such as a single "a", shows the filter view in place of the
            // connection view; deleting back to "" restores the connection view. The typed text
            // itself is not passed on here.
            if (input.length() > 0) {
                mConnectionfilterView.setVisibility(View.VISIBLE);
                mConnectionview.setVisibility(View.GONE);
            } else {
                mConnectionfilterView.setVisibility(View.GONE);
                mConnectionview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public void refreshData() {
        // The filter view only ever gets connected friends, while the connection view gets both
        // lists, not-connected first.
        mConnectionfilterView.initData(listFriendConnected);
        mConnectionview.setData(listFriendNotConnected, listFriendConnected);
    }

    @Override
    public void onClick(View v) {
        Intent intent;


        switch (v.getId()) {
            // Only the invite button is handled; any other id falls through to default and does
            // nothing.
            case R.id.connection_btn_invite_friend:
                intent = new Intent(mContext, InviteFriendActivity.class);
                mContext.startActivity(intent);
                break;

            default:
                break;
        }

    }

    /**
     * The calls with the connection at the position, as its row's view-history text asks.
     */
    public void showContactHistory(int position) {
        Intent intent = new Intent(mContext, CallLogActivity.class);
        // The position must index listFriendConnected, not the not-connected list; the Friend
        // travels as an intent extra, with the filter fixed to ALL and the period list taken from
        // DashboardUsageActivity's static field.
        intent.putExtra("friend", listFriendConnected.get(position));
        intent.putExtra("keyFilter", BillingGroupType.ALL.getName());
        intent.putExtra("listPeriod", DashboardUsageActivity.listAllPeriod);
        startActivity(intent);
    }

    public void makeRequestConnection(long id) {
        // The id is turned into a string because AsynTaskAddRequest takes String parameters.
        new AsynTaskAddRequest().execute(String.valueOf(id));
    }

    class AsynTaskLoadData extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.common_dialog_loading));
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // listFriendConnected is handed to the service call and read afterwards by
            // refreshData; the returned code reaches onPostExecute but is not looked at there.
            return CalvidorWebService.getInstance().getFriendConnection(ClientID, "0", "0", listFriendConnected);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            dialog.dismiss();

            // Connected friends are shown as soon as they arrive, before the slower not-connected
            // loads start.
            if (listFriendConnected != null) {
                refreshData();
            }
            // Then the friends not connected yet: the phone's contacts, then the other networks'.
            new AsynTaskGetPhoneContact().execute();
        }

        /**
         * This task appends phone contacts, then chains GetFriendLoader with argument 0, which
         * shows its own dialog.
         */
        class AsynTaskGetPhoneContact extends AsyncTask<Void, Void, Void> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.common_dialog_loading));
            }

            @Override
            protected Void doInBackground(Void... params) {
                // Runs off the main thread; the contacts are appended to the list rather than
                // replacing it.
                List<Friend> list = GetContactInPhone.getAllPhoneAddressContact(mContext);
                listFriendNotConnected.addAll(list);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                dialog.dismiss();

                // load data from our web service
                new GetFriendLoader().execute(0);

            }
        }

        class GetFriendLoader extends AsyncTask<Integer, Void, Integer> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.common_dialog_loading));
            }

            @Override
            protected Integer doInBackground(Integer... params) {
                // params[0] is the 0 passed by AsynTaskGetPhoneContact, sent to the service as the
                // string "0".
                return CalvidorWebService.getInstance().getAllFriend(ClientID, params[0].toString(), listFriendNotConnected);
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                // The views are refreshed only when the service returns 0 and the not-connected
                // list holds at least one friend, phone contacts included; otherwise they stay as
                // the first load's refreshData left them.
                if (result == 0 && listFriendNotConnected != null && listFriendNotConnected.size() > 0) {
                    refreshData();
                }

                // Dismissed after refreshData, so the dialog stays up while the views are filled.
                dialog.dismiss();
            }
        }
    }

    class AsynTaskAddRequest extends AsyncTask<String, Void, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.text_add_request_data));
        }

        @Override
        protected Integer doInBackground(String... params) {

            // Checked before any web call: with no network the task returns -2 and the service is
            // never called.
            if (!CheckNetworkState.isNetworkAvailable(mContext)) {
                return -2;
            }
            return CalvidorWebService.getInstance().requestConnection(ClientID, params[0], "2", "0",
                    listResultAdd);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            dialog.dismiss();
            if (result == 0) {
                // Only on a 0 result is listResultAdd read, and its entry 0 goes to the verbose
                // log.
                Log.v("NCS", "makeRequestConnection" + listResultAdd.get(0));
            }

            switch (result) {
                case 0:
                    break;

                default:
                    break;
            }
        }

    }

    /*
    Do async get other members matched by search key task
 */
    class OtherMembersSearchTask extends AsyncTask<String, Void, List<Friend>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(mContext, null, mContext.getResources().getString(R.string.common_dialog_loading));
        }

        @Override
        protected List<Friend> doInBackground(String... params) {
            String keyword = params[0];
            // Offset and limit arrive as strings and are parsed back to ints here.
            int offset = Integer.valueOf(params[1]);
            int limit = Integer.valueOf(params[2]);
            return CalvidorWebService.getInstance().searchOtherMembers(keyword, offset, limit);
        }

        @Override
        protected void onPostExecute(List<Friend> result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // Whatever the search returned is handed to the connection view without a check.
            mConnectionview.addOtherMembers(result);
        }
    }

    /**
     * The ints travel as strings because the task takes String parameters; for example
     * loadOtherMembers("ann", 20, 10) executes with "ann", "20", "10" and searches with offset 20
     * and limit 10.
     */
    public void loadOtherMembers(String keyword, int offset, int limit) {
        new OtherMembersSearchTask().execute(keyword, String.valueOf(offset), String.valueOf(limit));
    }
}

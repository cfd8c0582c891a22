/*
 * Shows a paged activity feed for the current client. Each fetch runs GetMessagesTask, which asks
 * the web service for one page covering the first period in DashboardUsageActivity.listAllPeriod,
 * filtered by the type chosen in the popup spinner, and then reads the messages back from
 * DataManager. Pages build up in allData, which the adapter displays. Typing in the search box
 * filters allData in memory and never fetches. offset and limit are shared by the load-more
 * footer, the filter's Done button, onResume and the task, and starting any fetch first clears the
 * search text.
 */
package com.calvidor.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.PeriodModel;
import com.calvidor.services.CalvidorWebService;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.GotoLoginScreen;
import com.calvidor.view.controller.MessageFeedViewAdapter;
import com.calvidor.ws.model.MessageFeedModel;

import java.util.ArrayList;
import java.util.List;

public class MessageFeedActivity extends BaseMenuActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener, TextWatcher {

	private Context context;

	private ListView lvMessage;
	private EditText editTextSearch;

	/**
	 * Every message fetched since the last first-page load; liveSearch only reads it. On a first
	 * page it becomes the very list DataManager returned, so later pages are appended to that same
	 * list object.
	 */
	private List<MessageFeedModel> allData = new ArrayList<MessageFeedModel>();

	private MessageFeedViewAdapter messageFeedAdapter;

	/**
	 * POPUP Filter window
	 */
	PopupWindow popUp;
	View popUpView;
	Button btnDone;
	private Spinner messageTypeSpinner;

	private List<PeriodModel> allPeriod = new ArrayList<PeriodModel>();

	/**
	 * null means no type filter (spinner position 0); otherwise one of the ACTIVITY_ ids below,
	 * passed straight to getActivityFeed.
	 */
	private Integer currentSelectedTypeId;

	/**
	 * Type ids sent as the filter; onItemSelected maps spinner positions 1 to 5 onto them in
	 * declaration order.
	 */
	private final static int ACTIVITY_NOTIFICATION_ID = 1;
	private final static int ACTIVITY_CONNECTED_INVITE_ID = 101;
	private final static int ACTIVITY_FRIEND_SIGN_UP_ID = 103;
	private final static int ACTIVITY_CONNECTION_NETWORK_ID = 107;
	private final static int ACTIVITY_SEND_INVITE_ID = 108;

	/**
	 * 1-based start of the current page. Each load-more adds limit, so with limit 12 pages start
	 * at 1, 13, 25 and so on.
	 */
	private int offset = 1;
	private int limit = 12;

	private TextView loadMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMainView(R.layout.activity_message_feed_layout);
		super.onCreate(savedInstanceState);
		initViews();
		initData();
		
		
	}
	
	
	private void initViews() {

		context = this;
		mheader.setShowMenuButton(true);

		mheader.btnFilter.setVisibility(View.VISIBLE);
		mheader.btnFilter.setOnClickListener(this);

		editTextSearch = (EditText) findViewById(R.id.edt_message_feed_search);
		editTextSearch.clearFocus();
		editTextSearch.addTextChangedListener(this);

		lvMessage = (ListView) findViewById(R.id.list_message_feed);

		initFilterPopUp();
		
		// The footer is added here, before initData sets the adapter; on older Android versions
		// addFooterView after setAdapter throws.
		addFooterToTheList();
	}

	private void addFooterToTheList() {
		loadMore = new TextView(this);
		loadMore.setText(getString(R.string.load_more));
		loadMore.setGravity(Gravity.CENTER);
		loadMore.setTextColor(getResources().getColor(android.R.color.black));
		loadMore.setTextSize(20.0f);
		loadMore.setPadding(0, 10, 0, 10);
		lvMessage.addFooterView(loadMore);
		// Stays hidden until a page comes back full, as decided in onPostExecute.
		loadMore.setVisibility(View.GONE);
		loadMore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// For example, offset 13 becomes 25; if that page fails, onPostExecute moves it
				// back to 13.
				offset = offset + limit;
				new GetMessagesTask().execute();	
			}
		});
	}
	
	private void initFilterPopUp() {

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(LAYOUT_INFLATER_SERVICE);

		popUpView = inflater.inflate(R.layout.activity_message_feed_filter,
				null); // inflating popup layout
		btnDone = (Button) popUpView.findViewById(R.id.btn_done);
		btnDone.setOnClickListener(this);

		messageTypeSpinner = (Spinner) popUpView
				.findViewById(R.id.spn_message_type);
		messageTypeSpinner.setOnItemSelectedListener(this);

		popUp = new PopupWindow(popUpView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		popUp.setBackgroundDrawable(mContext.getResources().getDrawable(
				R.drawable.popup_usage));
		popUp.setOutsideTouchable(true);
		popUp.setFocusable(true);

		// close the popup when touched outside of it
		popUp.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.v("NCS", "onTouch");
				// ACTION_OUTSIDE reaches this listener because the popup is outside-touchable;
				// returning true consumes the touch after dismissing.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {

					popUp.dismiss();
					return true;
				}
				return false;
			}

		});
	}

	private void initData() {

		mheader.txtTitle.setText(context.getResources().getString(
				R.string.activity_feed));

		messageFeedAdapter = new MessageFeedViewAdapter(context);
		lvMessage.setAdapter(messageFeedAdapter);

		// Shares the static period list. The task always reads element 0, so this list must be
		// non-empty before any fetch runs.
		allPeriod = DashboardUsageActivity.listAllPeriod;
	}
	
	@Override
	protected void onResume() {
		// Refetches on every resume from the first page, with the current type filter.
		offset = 1;
		new GetMessagesTask().execute();
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btn_done:
			popUp.dismiss();
			// A new filter starts again from the first page, so onPostExecute replaces allData
			// instead of appending to it.
			offset = 1;
			new GetMessagesTask().execute();

			break;

		case R.id.btn_filter:
			showHideFilter();
			break;

		default:
			break;
		}

	}

	private void showHideFilter() {

		popUp.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 70, 100);
	}

	@Override
	public void onItemSelected(AdapterView<?> adapter, View v, int position,
			long id) {

		// The spinner choice is only stored here; it takes effect on the next fetch (Done or
		// resume). Positions beyond 5 keep the previous id.
		switch (position) {
		case 0:
			currentSelectedTypeId = null;
			break;
		case 1:
			currentSelectedTypeId = ACTIVITY_NOTIFICATION_ID;
			break;
		case 2:
			currentSelectedTypeId = ACTIVITY_CONNECTED_INVITE_ID;
			break;
		case 3:
			currentSelectedTypeId = ACTIVITY_FRIEND_SIGN_UP_ID;
			break;
		case 4:
			currentSelectedTypeId = ACTIVITY_CONNECTION_NETWORK_ID;
			break;
		case 5:
			currentSelectedTypeId = ACTIVITY_SEND_INVITE_ID;
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> adapter) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		liveSearch(s);
	}

	private void liveSearch(CharSequence charSequence) {
		// Empty text restores the full list. Otherwise the match is a case-insensitive substring
		// test on getMessage, so "inv" matches "Invite sent". Only already-fetched pages are
		// searched.
		if (charSequence.length() != 0) {

			List<MessageFeedModel> newItems = new ArrayList<MessageFeedModel>();

			for (MessageFeedModel message : allData) {
				if (message.getMessage().toLowerCase()
						.contains(charSequence.toString().toLowerCase())) {
					newItems.add(message);
				}
			}
			messageFeedAdapter.setMessages(newItems);

		} else {
			messageFeedAdapter.setMessages(allData);
		}
	}

	private class GetMessagesTask extends AsyncTask<Void, Void, Integer> {

		/**
		 * Stays -1 until doInBackground stores the service's status code.
		 */
		private int respondCode = -1;
		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Clearing the text fires onTextChanged, which resets the adapter to the full allData
			// before the new page arrives.
			editTextSearch.setText("");
			dialog = ProgressDialog.show(mContext, "", mContext
					.getString(R.string.text_loading));

		}

		@Override
		protected Integer doInBackground(Void... params) {

			// Only a status code comes back here; the messages are read from DataManager in
			// onPostExecute. The date range is that of the first period.
			respondCode = CalvidorWebService.getInstance().getActivityFeed(
					client.getClientID(), allPeriod.get(0).getStartDate(),
					allPeriod.get(0).getEndDate(), currentSelectedTypeId,
					null, limit, offset);

			return respondCode;
		}

		@Override
		protected void onPostExecute(Integer result) {

			// 0 is success, 4 is an invalid session with an offer to go to login, and 1 shows a
			// cancel toast. Any other code leaves the list as it was, and a page that failed is
			// asked for again by the next load-more.
			if (result != 0 && offset > 1) {
				offset = offset - limit;
			}
			switch (result) {
			case 0:
				List<MessageFeedModel> newList = DataManager.getInstance()
						.getActivityFeedCollection().getMessages();

				// offset 1 marks a first page, which replaces the list; any later page is
				// appended.
				if (offset == 1)
					allData = newList;
				else
					allData.addAll(newList);
				
				if(allData.size() > 0)
					lvMessage.setVisibility(View.VISIBLE);
				else {
					lvMessage.setVisibility(View.GONE);
				}

				// A short page (fewer than 12 with limit 12) means nothing more to load. A page of
				// exactly 12 still shows the footer even if it was the last page; the next load
				// then returns an empty list and hides it.
				if (newList.size() < limit){
					loadMore.setVisibility(View.GONE);
				}else{
					loadMore.setVisibility(View.VISIBLE);
					
				}
				messageFeedAdapter.setMessages(allData);

				break;

			case 4:

				AlertHelper.showMessageAlertOKCancel(mContext,getString(R.string.invalid_session),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								GotoLoginScreen.gotoLoginScreen(mContext,
										DashboardUsageActivity.editor);
							}
						}, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				break;
			case 1:
				Toast.makeText(mContext, "Cancel", Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}

			// The progress dialog is dismissed whatever code came back.
			dialog.dismiss();
			super.onPostExecute(result);
		}

	}

}

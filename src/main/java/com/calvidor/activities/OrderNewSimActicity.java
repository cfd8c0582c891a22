/*
 * Hub screen for ordering a SIM, with rows for personal details, plan type, number and payment.
 * Only the personal row opens another screen, through startActivityForResult with request code 1,
 * and the PersonalModle it returns is stored in an OrderSiMModel. updateData redraws the personal
 * check icon and the order button colour from whether that model holds personal info. The order
 * button opens a PIN dialog whose OK goes on to OrderNewSimSuccess.
 */
package com.calvidor.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.model.OrderSiMModel;
import com.calvidor.model.PersonalModle;
import com.calvidor.utils.DialogEnterPIN;
import com.calvidor.view.HeaderBarView;

public class OrderNewSimActicity extends BaseMenuActivity implements
		View.OnClickListener {

	Context mContext;

	/**
	 * The order being put together. initData creates it empty, so the screen starts with an
	 * unchecked icon and a gray order button.
	 */
	OrderSiMModel model;

	// header
	HeaderBarView mHeader;

	RelativeLayout lnPersonalDetail;
	RelativeLayout lnPlanType;
	RelativeLayout lnNumber;
	RelativeLayout lnPaymentDeatil;

	// TextView
	TextView tvPersonal;
	TextView tvPlantype;
	TextView tvNumber;
	TextView tvPaymentDetail;

	// ImageView
	ImageView img_Personal;
	ImageView imPlanType;
	ImageView imgNumber;
	ImageView imgPaymentDetail;

	Button btnOderSim;

	// Dialog
	DialogEnterPIN dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setMainView(R.layout.activity_order_new_sim);
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();
	}

	public void initView() {

		tvPersonal = (TextView) findViewById(R.id.oder_sim_tv_personal);
		tvPlantype = (TextView) findViewById(R.id.order_sim_tv_selected_plan_type);
		tvNumber = (TextView) findViewById(R.id.order_sim_tv_number);
		tvPaymentDetail = (TextView) findViewById(R.id.order_sim_tv_payment_detail);

		img_Personal = (ImageView) findViewById(R.id.order_new_sim_img_personal_selected);
		imgNumber = (ImageView) findViewById(R.id.order_new_sim_img_number_selected);
		imgPaymentDetail = (ImageView) findViewById(R.id.order_new_sim_img_payment_detail_selected);
		imPlanType = (ImageView) findViewById(R.id.order_new_sim_img_plan_type_selected);

		lnNumber = (RelativeLayout) findViewById(R.id.order_new_sim_select_number_view);
		lnPaymentDeatil = (RelativeLayout) findViewById(R.id.order_new_sim_payment_dertail_view);
		lnPersonalDetail = (RelativeLayout) findViewById(R.id.order_new_sim_personal_view);
		lnPlanType = (RelativeLayout) findViewById(R.id.order_new_sim_plan_type_view);
		btnOderSim = (Button) findViewById(R.id.order_new_sim_btn_order);

		mHeader = (HeaderBarView) findViewById(R.id.headerbar);
		mHeader.setShowMenuButton(true);

		// The plan type, number and payment rows register this listener, but onClick has no case
		// for their ids, so tapping them does nothing.
		lnNumber.setOnClickListener(this);
		lnPaymentDeatil.setOnClickListener(this);
		lnPersonalDetail.setOnClickListener(this);
		lnPlanType.setOnClickListener(this);

		btnOderSim.setOnClickListener(this);
	}

	public void updateData() {
		mHeader.setHeaderText(mContext.getResources().getString(
				R.string.odernewsim_acitvity_name));

		// One null check drives both views. After the personal screen returns a user, the icon
		// turns checked and the button green.
		if (model.getOrderSimPersonalInfor() == null) {

			img_Personal.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.icon_uncheck_order));
			btnOderSim.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.xml_button_gray));

		} else {

			img_Personal.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.icon_check_order));
			btnOderSim.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.xml_button_green));
		}

	}

	public void initData() {
		model = new OrderSiMModel();
		updateData();

		// Built once and reused on every order tap. OK dismisses it before starting the success
		// screen; Cancel only dismisses.
		dialog = new DialogEnterPIN(mContext);
		dialog.btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.v("NCS", "Pin entered");
				dialog.dismiss();
				mContext.startActivity(new Intent(mContext,
						OrderNewSimSuccess.class));
			}
		});

		dialog.btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

	}

	@Override
	public void onClick(View v) {
		// The order button opens the PIN dialog whichever colour updateData gave it.
		switch (v.getId()) {
		case R.id.order_new_sim_personal_view:

			Intent intent = new Intent(mContext,
					OrderNewSimSelectePersonalActivity.class);
			// Request code 1 is the one onActivityResult matches for personal details.
			startActivityForResult(intent, 1);

			break;
		case R.id.order_new_sim_btn_order:
			dialog.show();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled child leaves the model unchanged. The user is
		// read from the "Personal" extra; a null there keeps any earlier info. updateData runs for
		// every OK result, whatever the request code.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				PersonalModle user = (PersonalModle) data.getExtras().get(
						"Personal");
				if (user != null) {
					model.setOrderSimPersonalInfor(user);
				}
			}
			updateData();

		}
	}
}

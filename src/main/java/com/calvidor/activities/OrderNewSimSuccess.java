/*
 * Shows a fixed order-success screen. Two lines are assembled from string resources around set
 * values, and a help line ends in a tappable link. The header's back button returns through
 * onBackPressed.
 */
package com.calvidor.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.view.HeaderBarView;

public class OrderNewSimSuccess extends Activity implements View.OnClickListener {

	Context mContext;
	HeaderBarView mHeader;
	TextView tvpPaydetail;
	TextView tvArrive;
	TextView tvhelp;
	TextView tvhelplink;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext=this;
		initView();
		initData();
	}

	public void initView() {
		setContentView(R.layout.activitty_order_new_sim_success);
		tvpPaydetail=(TextView) findViewById(R.id.order_new_sim_success_tv_content_paydetail);
		tvArrive=(TextView) findViewById(R.id.order_new_sim_success_tv_content_arrive);
		tvhelp=(TextView) findViewById(R.id.order_new_sim_success_tv_content_help2);
		mHeader = (HeaderBarView)findViewById(R.id.headerbar);
		// The activity itself is the listener, so onClick receives this view and matches it by
		// R.id.btn_back_click.
		mHeader.btn_back_click.setOnClickListener(this);
		
	}

	public void initData() {
		// Each line joins a leading resource, a literal value padded with spaces and a trailing
		// resource, so the resources need no spacing of their own around the value.
		tvpPaydetail.setText(mContext.getResources().getString(R.string.order_new_sim_success_paydetail1)+" $50 "+mContext.getResources().getString(R.string.order_new_sim_success_paydetail2));
		tvArrive.setText(mContext.getResources().getString(R.string.order_new_sim_success_arrive1)+" 1 "+mContext.getResources().getString(R.string.order_new_sim_success_arrive2));
		String help=mContext.getResources().getString(R.string.order_new_sim_success_help2);
		// The help2 text is wrapped in an anchor. Html.fromHtml turns it into a link span, and
		// LinkMovementMethod lets that span respond to taps.
		String ahelp=mContext.getResources().getString(R.string.order_new_sim_success_help1)+"<a href='http://stackoverflow.com'>"+help+"</a>";
		tvhelp.setText(Html.fromHtml(ahelp));
		tvhelp.setMovementMethod(LinkMovementMethod.getInstance());
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back_click:
			
			
			
			onBackPressed();
			
			
			break;

		default:
			break;
		}
		
	}

	
}

/*
 * Shows when a new unlimited plan starts, and may add a notice naming the packs that expire on
 * that date and the packs charged at PAYG rates until then. Both constructors call initView, which
 * inflates the cell layout and binds the two labels once; each setExpiry call then rewrites both
 * labels.
 */
package com.calvidor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.model.BillingGroupType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChangePlanUnlimitedView extends LinearLayout {
	
	TextView expiryNoticeLabel;
	TextView expiryLabel;

	public ChangePlanUnlimitedView(Context context) {
		super(context);
		initView();
	}
	
	public ChangePlanUnlimitedView(Context context,AttributeSet attrs) {
		super(context,attrs);
		initView();
	}
	
	private void initView(){ 
		
		LayoutInflater.from(getContext()).inflate(R.layout.change_plan_unlimited_cell, this, true);
		
		expiryLabel = (TextView) findViewById(R.id.expiry_label);
		expiryNoticeLabel = (TextView) findViewById(R.id.expiry_notice_label);
		
	}
	
	public void setExpiry(Date expiry, List<String> expiringPacks, List<String> hangingPacks) {
		
		// Cleared first so a notice from an earlier call never stays when this call shows none.
		expiryNoticeLabel.setText("");
		
		if(expiry == null){
			
			expiryLabel.setText("Your new Unlimited Plan will begin immediately");
			
		}else{
			SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
			
			expiryLabel.setText("Your new Unlimited Plan will begin on "+dateFormat.format(expiry));
			
			// On this path both lists must be non-null, since size() is called on each; an empty
			// hangingPacks list skips the notice.
			if(hangingPacks.size() > 0){
				
				String expiringText = turnIntoTextFromCodeArray(expiringPacks);
				String hangingText = turnIntoTextFromCodeArray(hangingPacks);
				
				// Only the expiring list sets the plural; for example, two codes give "A and B
				// packs".
				if(expiringPacks.size() > 1){
					expiringText += " packs";
				}else{
					expiringText += " pack";
				}
				
				expiryNoticeLabel.setText(String.format("Please note - your current %s expires on %s so PAYG rates will apply for any %s use until %s", expiringText, dateFormat.format(expiry), hangingText, dateFormat.format(expiry)));
				
			}
			
		}
		
	}
	
	/**
	 * Joins the display names of the codes with " and ", returning an empty string for null or
	 * empty input. Each code must resolve through BillingGroupType.getByCode, because its result
	 * is dereferenced straight away.
	 */
	private String turnIntoTextFromCodeArray(List<String> codes){
		
		String text = "";
		
		if(codes != null){
			
			if(codes.size() > 0){
				
				for (String code : codes) {
					
					if(text.length() > 0){
						text += " and ";
					}
					
					text += BillingGroupType.getByCode(code).getName();
					
				}
				
			}
			
		}
		
		return text;
		
	}

}

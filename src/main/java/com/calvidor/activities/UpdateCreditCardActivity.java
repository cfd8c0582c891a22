/*
 * Collects credit card details from a form, checks them locally, and hands the built card to
 * SecurePayManager. initData creates the manager for the logged-in client from DataManager and
 * wires the back, save and card type controls. Save runs validate, which returns the first error
 * message in field order, or null when all checks pass. Only on null is createCard called and the
 * card submitted, and the manager's reply is shown as a toast. The card type is picked in a
 * single-choice dialog and kept in selectedCardType, which validate requires to be set.
 */
package com.calvidor.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.model.CreditCard;
import com.calvidor.securepay.SecurePayManager;
import com.calvidor.view.HeaderBarView;

import java.util.Calendar;

public class UpdateCreditCardActivity extends BaseActivity {

	private TextView cardNumber;
	private TextView nameOnTheCard;
	private TextView expiryMonth;
	private TextView expiryYear;
	private TextView ccvNumber;
	private View saveDetails;

	private HeaderBarView header;
	private Button cardType;
	private String selectedCardType;
	/**
	 * changeCardType maps the current choice to index 0 or 1 in this array, and the chosen string
	 * itself becomes the card type set on the card.
	 */
	private static final String[] CREDIT_CARD_TYPES = { "VISA", "Mastercard" };
	private SecurePayManager securePayManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_credit_card);

		initView();
		initData();

	}

	public void initView() {
		setContentView(R.layout.activity_edit_credit_card);

		header = (HeaderBarView) findViewById(R.id.headerbar);

		cardType = (Button) findViewById(R.id.select_card_type);
		nameOnTheCard = (TextView) findViewById(R.id.name_on_the_card);
		cardNumber = (TextView) findViewById(R.id.credit_card_number);
		expiryMonth = (TextView) findViewById(R.id.expiry_month);
		expiryYear = (TextView) findViewById(R.id.expiry_year);
		ccvNumber = (TextView) findViewById(R.id.ccv_number);
		saveDetails = findViewById(R.id.save_details);

	}

	public void initData() {

		// This chain needs stored login details with client details; a null anywhere in it throws
		// here, before any listener is attached.
		securePayManager = new SecurePayManager(this, DataManager.getInstance()
				.getMapDoLoginClientDetail().getClientDetails().getClient());

		header.setHeaderText(getResources().getString(R.string.credit_card_details));
		header.btn_back_click.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		
		saveDetails.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				save();
			}
		});

		cardType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				changeCardType();
			}
		});
	}

	private void changeCardType() {

		// Row 1 is preselected only when Mastercard is the current choice; with no choice yet, or
		// with VISA, row 0 is preselected.
		int selectedIndex = 0;
		if (CREDIT_CARD_TYPES[1].equals(selectedCardType))
			selectedIndex = 1;

		new AlertDialog.Builder(this)
				.setSingleChoiceItems(CREDIT_CARD_TYPES, selectedIndex,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								cardType.setText(CREDIT_CARD_TYPES[which]);
								UpdateCreditCardActivity.this.selectedCardType = CREDIT_CARD_TYPES[which];
								dialog.dismiss();
							}
						}).show();
	}

	private void save() {
		
		String errorMessage = validate();
		if (errorMessage == null) {
			securePayManager.submitCreditCard(createCard(), new SecurePayManager.SecurePayListener() {
					@Override
					public void onSubmitted(String errorMessage) {
						// Every reply produces a toast: a null message shows "Server Error", and
						// any other text is shown as given.
						Toast.makeText(UpdateCreditCardActivity.this, errorMessage == null ? "Server Error" : errorMessage, Toast.LENGTH_SHORT).show();
					}
				});
		} else {
			Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
		}
	}

	private String validate() {

		if (selectedCardType == null)
			return "Select card type";
		// Checks run in order and stop at the first failure, so only one message shows at a time.
		// Text is not trimmed, so an entry of only spaces passes.
		if (nameOnTheCard.getText().toString().equals(""))
			return "Enter name on the card";
		if (cardNumber.getText().toString().equals(""))
			return "Enter credit card number";
		if (expiryMonth.getText().toString().equals(""))
			return "Enter expiry month";
		int expiryMonthValue;
		try {
			// A non-numeric entry throws NumberFormatException, which is caught below. The value
			// must lie in 1 to 12, so "0" or "13" gives "Invalid expiry month".
			expiryMonthValue = Integer.valueOf(expiryMonth.getText().toString());
			if (expiryMonthValue <= 0 || expiryMonthValue > 12)
				return "Invalid expiry month";
		} catch (Exception e) {
			return "Invalid expiry month";
		}

		if (expiryYear.getText().toString().equals(""))
			return "Enter expiry year";
		int expiryYearValue;
		try {
			// Any integer above 0 passes this step. A two-digit entry such as "26" is read as the
			// year 26, which lies in the past, so it fails the date check below.
			expiryYearValue = Integer.valueOf(expiryYear.getText().toString());
		} catch (Exception e) {
			return "Invalid expiry year";
		}
		Calendar currentCalendar = Calendar.getInstance();
		if (expiryYearValue <= 0)
			return "Invalid expiry year";
		Calendar expiryCalendar = Calendar.getInstance();
		// Calendar months are zero-based and the calendar is lenient, so the 1-12 value names the
		// following month: the card counts as expired once its month has ended. For example,
		// 11/2026 has expired from 1 December 2026.
		expiryCalendar.set(expiryYearValue, expiryMonthValue, 1, 0, 0, 0);
		if (currentCalendar.after(expiryCalendar))
			return "Expiry date already passed";
		if (ccvNumber.getText().toString().equals(""))
			return "Enter ccv number";

		return null;

	}

	private CreditCard createCard() {
		CreditCard card = new CreditCard();

		card.setCardNumber(cardNumber.getText().toString());
		card.setNameOnTheCard(nameOnTheCard.getText().toString());
		card.setCcv(ccvNumber.getText().toString());
		card.setCardType(selectedCardType);
		// The round trip through Integer drops leading zeros, so "03" is sent as "3"; validate has
		// already made sure the text parses. The year is sent as typed.
		card.setExpireMonth("" + Integer.valueOf(expiryMonth.getText().toString()));
		card.setExpireYear(expiryYear.getText().toString());

		return card;
	}
}

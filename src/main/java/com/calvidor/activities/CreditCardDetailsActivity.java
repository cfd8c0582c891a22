/*
 * Shows the account PAN from the logged-in client's details, with a button that opens
 * UpdateCreditCardActivity and a header back button that finishes the screen. initData runs from
 * both onCreate and onResume, so the number is read again whenever the screen comes back to the
 * front, such as after an update.
 */
package com.calvidor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.manager.DataManager;
import com.calvidor.view.HeaderBarView;

public class CreditCardDetailsActivity extends BaseActivity {
    private View updateBtn;
    private TextView panNumber;
    private HeaderBarView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_details);
        // initViews must come first, since initData writes to the views it looks up.
        initViews();
        initData();
    }

    private void initViews() {
        updateBtn = findViewById(R.id.update_credit_card);
        panNumber = (TextView)findViewById(R.id.pan_number);
        header = (HeaderBarView)findViewById(R.id.headerbar);
    }

    @Override
    protected void onResume() {
        // On first launch initData runs twice, once from onCreate and once here; each run rebinds
        // both listeners and rereads the PAN.
        initData();
        super.onResume();
    }

    private void initData() {
        header.txtTitle.setText(getString(R.string.credit_card_details));
        header.btn_back_click.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //get pan from DataManager.
        panNumber.setText(DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getClient().getAccountPan());
        updateBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(CreditCardDetailsActivity.this, UpdateCreditCardActivity.class);
                startActivity(intent);
            }
        });
    }
}

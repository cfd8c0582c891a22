package com.calvidor.activities;

import android.os.Bundle;

public class ConnectionFillterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initData; both bodies are empty.
        initView();
        initData();
    }

    public void initView() {

    }

    public void initData() {

    }


}

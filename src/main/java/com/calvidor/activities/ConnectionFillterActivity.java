package com.calvidor.activities;

import android.os.Bundle;

public class ConnectionFillterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // InitView runs before InitData; both bodies are empty.
        InitView();
        InitData();
    }

    public void InitView() {

    }

    public void InitData() {

    }


}

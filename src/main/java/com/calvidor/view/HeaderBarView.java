/*
 * Inflates the shared header layout and exposes its title and buttons as public fields, so each
 * screen attaches its own click listeners. Back and menu share one slot, and exactly one of them
 * is visible at a time.
 */
package com.calvidor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.com.melvotia.android.R;

/**
 * The header bar every screen draws: a title, the back button, the menu button and a filter
 * button. Back is shown until setShowMenuButton(true) swaps it for the menu button.
 */
public class HeaderBarView extends LinearLayout {
	public TextView txtTitle;
	public Button btn_back_click;
	public Button btn_menu_click;
	public Button btnFilter;

	public HeaderBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.header_bar_view, this, true);
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		btn_back_click = (Button) findViewById(R.id.btn_back_click);
		btn_menu_click = (Button) findViewById(R.id.btn_menu_click);
		btnFilter = (Button) findViewById(R.id.btn_filter);
		// Starting in back-button mode means a screen calls setShowMenuButton only when it wants
		// the menu.
		setShowMenuButton(false);
	}

	public void setHeaderText(String text) {
		txtTitle.setText(text);
	}

	public void setShowMenuButton(boolean show) {
		// Both visibilities are always set together, so back and menu never show at once; the
		// filter button is left as the layout set it.
		btn_menu_click.setVisibility(show ? View.VISIBLE : View.GONE);
		btn_back_click.setVisibility(show ? View.GONE : View.VISIBLE);
	}
}

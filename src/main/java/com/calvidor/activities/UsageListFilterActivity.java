/*
 * Fills two spinners, usage type and category, from fixed in-memory lists and logs each selection.
 * initView finds three spinners. initData first builds the lists with initDataTmp, then sets an
 * adapter and a selection listener on the usage type and category spinners. Selections are only
 * logged; nothing is stored or returned.
 */
package com.calvidor.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import au.com.melvotia.android.R;

import com.calvidor.model.ItemCategoryModle;
import com.calvidor.model.ItemUsageTypeModel;
import com.calvidor.utils.CategorySpinerAdapter;
import com.calvidor.utils.UsageTypeSpinerAdapter;

import java.util.ArrayList;

/**
 * Filter screen for the usage list: usage type, category and period of time.
 *
 */
public class UsageListFilterActivity extends BaseActivity {

	Context mContext;
	Spinner spnUsageType, spnCategory, spnPeriodtime;
	ArrayList<ItemUsageTypeModel> listUsageType;
	ArrayList<ItemCategoryModle> listCategory;
	UsageTypeSpinerAdapter usageTypeAdapter;
	CategorySpinerAdapter categoryadapter;
	/**
	 * Log tag shared by both selection listeners.
	 */
	String TAG = "UsageListFilterActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		initView();
		initData();

	}

	public void initView() {

		setContentView(R.layout.activity_dasboard_usagelist_filter);
		spnUsageType = (Spinner) findViewById(R.id.spn_usage_type);
		spnCategory = (Spinner) findViewById(R.id.spn_category);
		spnPeriodtime = (Spinner) findViewById(R.id.spn_period_of_time);

	}

	public void initDataTmp() {
		// Each call replaces the lists with new ones. Usage type ids run 1 to 4. The variable is
		// reassigned before each add, so every entry is a separate object.
		listUsageType = new ArrayList<ItemUsageTypeModel>();
		ItemUsageTypeModel usageType = new ItemUsageTypeModel();
		usageType.setUsageTypeId(1);
		usageType.setUsageTypeName("ALL");
		listUsageType.add(usageType);
		 usageType = new ItemUsageTypeModel();
		usageType.setUsageTypeId(2);
		usageType.setUsageTypeName("Voice");
		listUsageType.add(usageType);
		 usageType = new ItemUsageTypeModel();
		usageType.setUsageTypeId(3);
		usageType.setUsageTypeName("Data");
		listUsageType.add(usageType);
		 usageType = new ItemUsageTypeModel();
		usageType.setUsageTypeId(4);
		usageType.setUsageTypeName("Son");
		listUsageType.add(usageType);
		 
		 //init data category;
		 listCategory= new ArrayList<ItemCategoryModle>();
		 // Categories start at id 0 for "All", whereas the usage type "ALL" has id 1.
		 ItemCategoryModle category= new ItemCategoryModle();
		 category.setCategoryID(0);
		 category.setCategoryName("All");
		 listCategory.add(category);
		 category= new ItemCategoryModle();
		 category.setCategoryID(1);
		 category.setCategoryName("Personal");
		 listCategory.add(category);
		 category= new ItemCategoryModle();
		 category.setCategoryID(2);
		 category.setCategoryName("Work");
		 listCategory.add(category);

	}

	public void initData() {
		// Must run before the adapters are created, because both adapters are given the lists it
		// builds; otherwise they would receive null lists.
		initDataTmp();
		// usage
		usageTypeAdapter = new UsageTypeSpinerAdapter(mContext, listUsageType);
		spnUsageType.setAdapter(usageTypeAdapter);
		spnUsageType.setOnItemSelectedListener(usageTypeSelected);

		// category
		categoryadapter = new CategorySpinerAdapter(mContext, listCategory);
		spnCategory.setAdapter(categoryadapter);
		spnCategory.setOnItemSelectedListener(categorySelected);
	}

	AdapterView.OnItemSelectedListener usageTypeSelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// position indexes the adapter's items in list order, so position 2 logs "Usage type3
			// |Data".
			Log.v(TAG, "Usage type" + usageTypeAdapter.getItem(position).getUsageTypeId()+" |"+usageTypeAdapter.getItem(position).getUsageTypeName());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	AdapterView.OnItemSelectedListener categorySelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Uses the same "Usage type" prefix as the other listener, so position 1 logs "Usage
			// type1 |Personal".
			Log.v(TAG, "Usage type" + categoryadapter.getItem(position).getCategoryID()+" |"+categoryadapter.getItem(position).getCategoryName());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	AdapterView.OnItemSelectedListener periodTimeSelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};

}

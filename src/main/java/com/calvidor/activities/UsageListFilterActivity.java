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
	Spinner spnUsgaeType, spnCategory, spnPeriodtime;
	ArrayList<ItemUsageTypeModel> listUsageType;
	ArrayList<ItemCategoryModle> listCategory;
	UsageTypeSpinerAdapter UsagetypeAdapter;
	CategorySpinerAdapter categoryadapter;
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
		spnUsgaeType = (Spinner) findViewById(R.id.spn_usage_type);
		spnCategory = (Spinner) findViewById(R.id.spn_category);
		spnPeriodtime = (Spinner) findViewById(R.id.spn_period_of_time);

	}

	/**
	 * Fixed lists. The spinner position equals the list index. Usage type ids start at 1 and
	 * category ids start at 0.
	 */
	public void initDataTmp() {
		listUsageType = new ArrayList<ItemUsageTypeModel>();
		ItemUsageTypeModel u1 = new ItemUsageTypeModel();
		u1.setUsageTypeId(1);
		u1.setUsageTypeName("ALL");
		listUsageType.add(u1);
		 u1 = new ItemUsageTypeModel();
		u1.setUsageTypeId(2);
		u1.setUsageTypeName("Voice");
		listUsageType.add(u1);
		 u1 = new ItemUsageTypeModel();
		u1.setUsageTypeId(3);
		u1.setUsageTypeName("Data");
		listUsageType.add(u1);
		 u1 = new ItemUsageTypeModel();
		u1.setUsageTypeId(4);
		u1.setUsageTypeName("Son");
		listUsageType.add(u1);
		 
		 //init data category;
		 listCategory= new ArrayList<ItemCategoryModle>();
		 ItemCategoryModle ca1= new ItemCategoryModle();
		 ca1.setCategoryID(0);
		 ca1.setCategoryName("All");
		 listCategory.add(ca1);
		 ca1= new ItemCategoryModle();
		 ca1.setCategoryID(1);
		 ca1.setCategoryName("Personal");
		 listCategory.add(ca1);
		 ca1= new ItemCategoryModle();
		 ca1.setCategoryID(2);
		 ca1.setCategoryName("Work");
		 listCategory.add(ca1);

	}

	public void initData() {
		// The lists must exist before the adapters are built from them.
		initDataTmp();
		// usage
		UsagetypeAdapter = new UsageTypeSpinerAdapter(mContext, listUsageType);
		spnUsgaeType.setAdapter(UsagetypeAdapter);
		// A Spinner reports its initial selection once after layout, so these listeners also fire
		// without a tap.
		spnUsgaeType.setOnItemSelectedListener(usageTypeSelected);

		// category
		categoryadapter = new CategorySpinerAdapter(mContext, listCategory);
		spnCategory.setAdapter(categoryadapter);
		spnCategory.setOnItemSelectedListener(categorySelected);
	}

	AdapterView.OnItemSelectedListener usageTypeSelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Only logs the choice. position indexes the adapter, which matches listUsageType.
			Log.v(TAG, "Usage type" + UsagetypeAdapter.getItem(position).getUsageTypeId()+" |"+UsagetypeAdapter.getItem(position).getUsageTypeName());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	AdapterView.OnItemSelectedListener categorySelected = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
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

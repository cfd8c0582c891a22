/*
 * Builds either one plan-change row for a pack type or, with the boolean constructor, a totals
 * row, and reports each pick to the host ChangePlanActivity. setData chooses the colour, icon and
 * unit, then reads that type's packs and the bundle list from the response's calcDataSet.
 * setPacksAndLabels then finds the current pack and the one to preselect, fills the labels and
 * builds the spinner. Spinner picks and setRecommendations both go through selectPack, which
 * stores the choice and calls planUpdated with a flag that tells the user's picks apart from the
 * view's own. The context must be a ChangePlanActivity, because selectPack casts it.
 */
package com.calvidor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import au.com.melvotia.android.R;

import com.calvidor.activities.ChangePlanActivity;
import com.calvidor.manager.DataManager;
import com.calvidor.model.BillingGroupType;
import com.calvidor.utils.JSONArray;
import com.calvidor.utils.JSONObject;
import com.calvidor.ws.model.PhoneModel;
import com.calvidor.ws.model.ProductPlanModel;

import java.util.Iterator;

public class ChangePlanView extends LinearLayout {
	
	private ProductPlanModel currentPlan;
	private ProductPlanModel pendingPlan;
	
	/**
	 * Price of the current pack or plan, or the PAYG credit; it is sent with every planUpdated
	 * call.
	 */
	private double currentValue;
	/**
	 * Price of the chosen pack, or for PAYG the chosen amount in steps of 10.
	 */
	private double selectedValue;
	
	private JSONObject data;
	private JSONObject selectedPack;
	/**
	 * Spinner rows, with the first unlimited entry removed; packsOrig is built from the untrimmed
	 * list and is used to find the current pack.
	 */
	private JSONArray packs;
	private JSONArray packsOrig;
	private JSONArray bundlePacks;
	
	private PhoneModel phone;
	
	private TextView planTitle;	
	private TextView planExpiry;	
	private View header;
	private ImageView icon;
	
	private TextView currentTotalLabel;
	private TextView nextMonthTotalLabel;
	private TextView currentPackValue;
	private TextView currentPackIncl;
	
	private TextView ypoints;
	
	
	
	private Spinner planSpinner;
	
	private BillingGroupType packType;
	
	private String unit = "";
	
	/**
	 * Must be set before initView runs, because it picks which layout is inflated; only the
	 * boolean constructor sets it.
	 */
	private boolean isTotal;
	
	private String TAG = "ChangePlanView ";

	public ChangePlanView(Context context) {
		super(context);
		initView();
	}
	
	public ChangePlanView(Context context,AttributeSet attrs) {
		super(context,attrs);
		initView();
	}
	
	public ChangePlanView(Context context,boolean total) {
		super(context);
		this.isTotal = total;
		initView();
	}
	
	private void initView(){
		
		if(isTotal){
			LayoutInflater.from(getContext()).inflate(R.layout.change_plan_total, this, true);
			currentTotalLabel = (TextView) findViewById(R.id.this_month_total);
			nextMonthTotalLabel = (TextView) findViewById(R.id.next_month_total);
			ypoints = (TextView) findViewById(R.id.ypoints);
		}else{
			LayoutInflater.from(getContext()).inflate(R.layout.change_plan_cell, this, true);

			planTitle = (TextView) findViewById(R.id.plan_title);
			planExpiry = (TextView) findViewById(R.id.plan_expiry);
			
			icon = (ImageView) findViewById(R.id.plan_icon);
			
			planSpinner = (Spinner) findViewById(R.id.plan_spinner);
			
			currentPackValue = (TextView) findViewById(R.id.current_pack_value);
			currentPackIncl = (TextView) findViewById(R.id.current_pack_incl);
			
		}
		
		// Both layouts need a header whose background is a GradientDrawable, because it is cast
		// and recoloured here and again in setData.
		header = findViewById(R.id.header);
		
		GradientDrawable  shape = (GradientDrawable)header.getBackground();
		shape.setColor(getContext().getResources().getColor(R.color.Black));
		
	}
	
	/**
	 * A negative current leaves this month's label as it is. Points are the earn rate times the
	 * whole dollars of next, truncated to int. For example, next 12.5 formats as "$12.50" and
	 * splits into "$12" and "50", so "$12" is bold and ".50" is drawn at 0.6 size as a
	 * superscript.
	 */
	public void setTotals(float current, float next){
		
		if(current >= 0){
			currentTotalLabel.setText(formatValue(current));			
		}
		
		
		ypoints.setText(""+(int)(DataManager.getInstance().getMapDoLoginClientDetail().getClientDetails().getEarnRate() * Math.floor(next)));
		
		String nextStr = formatValue(next);
		String parts[] = nextStr.split("\\.");
		
		if(parts.length == 0){
			nextMonthTotalLabel.setTypeface(null,Typeface.BOLD);
			nextMonthTotalLabel.setText(nextStr);
		}else{
			nextMonthTotalLabel.setTypeface(null,Typeface.BOLD);
			nextMonthTotalLabel.setText(parts[0]);
		}
		
		if(parts.length > 1){
			
			// Plain typeface, so only the bold span makes text bold and the cents stay normal.
			nextMonthTotalLabel.setTypeface(null,Typeface.NORMAL);
			
			nextStr = parts[0]+"."+parts[1];
			SpannableString ss = new SpannableString(nextStr);
			ss.setSpan(new RelativeSizeSpan(0.6f), parts[0].length(), nextStr.length(), 0);
			ss.setSpan(new SuperscriptSpan(), parts[0].length(), nextStr.length(), 0);
			ss.setSpan(new StyleSpan(Typeface.BOLD), 0, parts[0].length(), 0);
			nextMonthTotalLabel.setText(ss);
		}
		
		
		
	}
	
	/**
	 * packIdent names the calcDataSet entry to read. For PAYG it stays empty, and the unit stays
	 * empty for PAYG, DATA and BUNDLE.
	 */
	public void setData(BillingGroupType packType, PhoneModel phone, JSONObject jresp, ProductPlanModel current, ProductPlanModel pending){
		
		this.phone = phone;
		this.packType = packType;
		this.currentPlan = current;
		this.pendingPlan = pending;
		
		int icon = 0;
		int colour = R.color.voice_color;
		String packIdent = "";
		
		switch (packType) {
		case TALK:
			icon = R.drawable.icon_voice_dashbboard;
			unit = "min";
			packIdent = "voice";
			colour = R.color.voice_color;
			break;
		case SMS:
			icon = R.drawable.icon_sms_dashboard;
			unit = "msg";
			packIdent = "sms";
			colour = R.color.sms_color;
			break;
		case DATA:
			icon = R.drawable.icon_data_dashbboard;
			packIdent = "data";
			colour = R.color.data_color;
			break;
		case INTERNATIONAL_VOICE:
			icon = R.drawable.icon_intl_dashboard;
			unit = "min";
			packIdent = "intvoice";
			colour = R.color.intl_color;
			break;
		case PAYG:
			icon = R.drawable.icon_dollars_dashbboard;
			colour = R.color.payg_color;
			break;
		case BUNDLE:
			icon = R.drawable.icon_data_dashbboard;
			packIdent = "bundle";
			colour = R.color.bundle_color;
			break;

		default:
			break;
		}
		
		GradientDrawable  shape = (GradientDrawable)header.getBackground();
		shape.setColor(getContext().getResources().getColor(colour));
		
		this.icon.setImageResource(icon);
		
		planTitle.setText(packType.getName());
		
		// Without a response, only the header colour, icon and title are set.
		if(jresp != null){
			JSONObject calc = jresp.getJSONObject("calcDataSet");
			data = calc.getJSONObject(packIdent);
			
			JSONObject bundle = calc.getJSONObject("bundle");
			bundlePacks = bundle.getJSONArray("values");
			
			packs = data.getJSONArray("values");
		
			if (packs != null) {
				
				// packsOrig is built before the loop below removes an entry from packs, so it
				// starts from the untrimmed list.
				packsOrig = new JSONArray(packs.toString());
				
			    Iterator<JSONObject> iter = packs.iterator();
			    
			    while (iter.hasNext()) {
			    	
			        JSONObject v = iter.next();
			        
			        boolean unlim = v.getBoolean("unlimited");
			        
			        // Only the first unlimited pack leaves the spinner list; the break ends the
			        // loop right after the removal.
			        if(unlim){
			        	iter.remove();
			        	break;
			        }
			        
			    }
			    
			}
			
			
			if(packType == BillingGroupType.BUNDLE && phone.getBundleId() == null){
				//this customer has not yet subscribed to a bundle - get data packs instead of bundles
				data = calc.getJSONObject("data");	
				// Only packsOrig changes here; packs, which fills the spinner, keeps the bundle
				// values.
				packsOrig = data.getJSONArray("values");
			}
			
			setPacksAndLabels();
			
		}
		
	}
	
	/**
	 * Works out the current pack and the preselection, fills the value and description labels,
	 * then builds the spinner. It ends by applying the preselection with user set to false, so
	 * planUpdated treats it as the view's own choice.
	 */
	private void setPacksAndLabels(){
		
		String valString = "";
		String inclString = "";
		
		JSONObject currentPack = null;
		
		if(currentPlan != null){
			planExpiry.setText("Exp. "+currentPlan.getPrintExipiryDate());
		}
		
		

		if(packType != BillingGroupType.PAYG){
			
			// A bundle row is matched to the phone's bundle id as a string; any other row is
			// matched to the current plan's id.
			for (JSONObject pack : packsOrig) {
				
				int id = pack.getInt("plan_id");
				boolean unlim = pack.getBoolean("unlimited");
				
				if(packType == BillingGroupType.BUNDLE && phone.getBundleId() != null){
					
					String bndId = pack.getString("bundle_id");
				
					if(bndId.equals(phone.getBundleId())){
						currentPack = pack;
					}
					
				}else if(currentPlan != null && id == currentPlan.getId()){
					
					currentPack = pack;
					
				}
				
				// A pending plan becomes the preselection, unless it is unlimited or the row is a
				// bundle.
				if(pendingPlan != null && id == pendingPlan.getId() && !unlim && packType != BillingGroupType.BUNDLE){
					
					selectedPack = pack;
					
				}

				if(selectedPack != null && currentPack != null){
					break;
				}
				
			}
			
			// With no pending plan, a limited current pack on auto renewal is kept; otherwise the
			// first spinner row is used, so packs must not be empty here.
			if(pendingPlan == null){
				
				if(currentPlan != null && "auto".equals(currentPlan.getAutorenewal()) && currentPack != null && !currentPack.getBoolean("unlimited")){
					selectedPack = currentPack;
				}else{
					selectedPack = packs.get(0);
				}

			}
			
			// For bundles, the first bundle value replaces any earlier preselection.
			if(packType == BillingGroupType.BUNDLE && bundlePacks.size() > 0){
				selectedPack = bundlePacks.get(0);
			}
			
			// A DATA row for a phone already on a bundle shows that bundle as current. A BUNDLE
			// row with a pending bundle preselects that bundle.
			if((packType == BillingGroupType.DATA && phone.getBundleId() != null && !"".equals(phone.getBundleId())) || (packType == BillingGroupType.BUNDLE && !"".equals(phone.getPendingBundleId()))){

				for (JSONObject pack : bundlePacks) {
					
					int id = pack.getInt("bundle_id");
					
					int current = 0;
					int pending = 0;
					
					// If parsing fails, including on a null id, the value stays 0, so only a
					// bundle with id 0 could match.
					try {
						current = Integer.valueOf(phone.getBundleId());
					} catch (Exception e) {}
					
					try {
						pending = Integer.valueOf(phone.getPendingBundleId());
					} catch (Exception e) {}
					
					if(packType == BillingGroupType.DATA && id == current){
						
						currentPack = pack;
						break;
						
					}else if(packType == BillingGroupType.BUNDLE && id == pending){
						
						selectedPack = pack;
						break;
						
					}
					
				}
				
			}
			
			// For example, a value of 20 with label "300" and unit "min" shows "$20" and " - 300
			// min". A "Limitless" pack shows "Unlimited" with no price, and on bundle-based rows a
			// label of "0" becomes "PAYG".
			if(currentPack != null){
				currentValue = currentPack.getDouble("value");
				
				valString = formatValue(currentValue);
				
				if("Limitless".equals(currentPack.getString("label"))){
					inclString = "Unlimited";
					valString = "";
				}else if(packType == BillingGroupType.DATA && phone.getBundleId() != null && !"".equals(phone.getBundleId())){
					
					inclString = currentPack.getString("label");
					
					if("0".equals(inclString) ){
						inclString = "PAYG";
					}
					
					inclString += " plan";
					valString = "";
					
				}else if(packType == BillingGroupType.BUNDLE){
					inclString = currentPack.getString("label");
					if("0".equals(inclString) ){
						inclString = "PAYG";
					}
				}else{
					inclString = String.format(" - %s %s", currentPack.getString("label"),unit);
				}
				
			}else if(currentPlan != null){
				
				// When no pack matched, the current plan's own amount, limit and denomination are
				// shown.
				currentValue = currentPlan.getAmount();
				valString = formatValue(currentValue);
				inclString = String.format(" - %d %s", currentPlan.getLimit(),currentPlan.getDenomination());
				
			}
			
			
			
			// When no pack matched and there is no current plan, the row reads as PAYG.
			if("".equals(inclString)){
				inclString = "PAYG";
			}
			
		}else if(packType == BillingGroupType.PAYG){
			// For PAYG the extra credit is both the current and the selected value, so the spinner
			// starts at the index of its multiple of ten.
			currentValue = phone.getAdditionalCredit().floatValue();
			selectedValue = currentValue;
			valString = formatValue(currentValue);
			inclString = "";
			
			try {
				planExpiry.setText("Exp. "+phone.getPAYGCreditExipiryDate());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		currentPackValue.setText(valString);
		currentPackIncl.setText(inclString);
		
		initSpinner();
		selectPack(selectedPack,false);
		
	}
	
	private void initSpinner(){
		
		ArrayAdapter<Spanned> adapter = new ArrayAdapter<Spanned>(getContext(), android.R.layout.simple_list_item_1){
			public int getCount() {

				// PAYG offers six amounts, $0 to $50 in steps of 10; other types offer one row per
				// entry in packs.
				if(packType == BillingGroupType.PAYG){
					return 6;
				}else{
					return (data == null || packs == null) ? 0 : packs.size();
				}
				
			}
			
			public Spanned getItem(int position) {
				
				Spanned spanned = Html.fromHtml("");
				
				if(packType == BillingGroupType.PAYG){
					
					// For example, position 3 shows "$30".
					String price = formatValue(position * 10);

					spanned = Html.fromHtml(String.format("<b>%s</b>", price));
					
				}else if(data != null && packs != null && packs.size() >= (position+1)){
					
					JSONObject row = packs.get(position);
					
					double val = row.getDouble("value");
					String price = formatValue(val);
					String inclVal = row.getString("label");
					
					if(packType != BillingGroupType.BUNDLE){
						
						int id = row.getInt("plan_id");
						
						// A plan_id of 0 shows as "PAYG" with no price.
						if(id == 0){
							spanned = Html.fromHtml(String.format("<b>PAYG</b>", price, inclVal, unit));
						}else{
							spanned = Html.fromHtml(String.format("<b>%s</b> - %s %s", price, inclVal, unit));
						}
					}else{
						
						// A bundle label of "0" reads "No data"; any other label gains " plan", so
						// a price of 30 with label "10" shows "$30 - 10 plan".
						if("0".equals(inclVal) ){
							inclVal = "No data";
						}else{
							inclVal += " plan";
						}
						
						spanned = Html.fromHtml(String.format("<b>%s</b> - %s", price, inclVal));
					}
					
				}
				
				return spanned;
				
			};
		};
		
		planSpinner.setAdapter(adapter);
		
		
		planSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long arg3) {

				if(packType == BillingGroupType.PAYG){
					// A PAYG amount comes straight from the position, so position 2 gives 20.
					selectedValue = pos * 10; 
				}
				
				// A selection the view made itself is reported back too; only another pack is the user's.
				// A PAYG amount has no pack.
				if (selectedPack == null || pos != getPackIndex(selectedPack)) {
					selectPack(packType == BillingGroupType.PAYG ? null : packs.get(pos),true);
				}
				
				Log.v(TAG,"onItemSelected : "+pos+""+selectedValue);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				Log.v(TAG,"onNothingSelected");
			}
			
		});
		
	}
	
	/**
	 * Records the choice and passes it to the activity. When user is false, the spinner is moved
	 * to match; for a non-PAYG pack, the onItemSelected call that follows finds the same index and
	 * does not call back. A null pack reaches planUpdated as an empty JSONObject. For PAYG,
	 * selectedValue must already hold the amount.
	 */
	private void selectPack(JSONObject pack,boolean user){
		
		String inclString = "";
		
		
		if(packType != BillingGroupType.PAYG){
			
			if(pack != null){
				
				String amountStr = pack.getString("value");

				selectedPack = pack;
				// The value is parsed through Float, so selectedValue keeps only float precision.
				selectedValue = Float.valueOf(amountStr);
				String inclVal = pack.getString("label");
				
				if(packType != BillingGroupType.BUNDLE){
					
					inclString = String.format(" - %s %s", inclVal, unit);
					
				}else{
					
					if("0".equals(inclVal) ){
						inclVal = "No data";
					}
					
					inclString = String.format(" - %s bundle", inclVal);
				}
				
				if(!user){
					planSpinner.setSelection(getPackIndex(pack));
				}
				
				
			}
			
		}else if(packType == BillingGroupType.PAYG){
		
			if(!user){
				planSpinner.setSelection(getPaygPackIndex(selectedValue));
			}
			
		}
		
		if(pack == null){
			pack = new JSONObject();
		}
		
		((ChangePlanActivity)this.getContext()).planUpdated(packType,pack, selectedValue,currentValue,user);
		
	}
	
	/**
	 * Matches by price, not id, so the first row with an equal value wins; no match returns 0, the
	 * first row. A pack missing from packs, such as the removed unlimited one, maps to 0 unless
	 * another row has the same price.
	 */
	private int getPackIndex(JSONObject pack){
		
		int index = 0;
		
		for (JSONObject row : packs) {
			
			double val1 = pack.getDouble("value");
			double val2 = row.getDouble("value");
			
			if(val1 == val2){
				
				return index;
				
			}
			
			index++;
		}
		
		return 0;
		
	}
	
	/**
	 * Maps a PAYG amount back to its row: 30 gives 3. The cast happens before the division, so
	 * 35.5 becomes 35 and then 3.
	 */
	private int getPaygPackIndex(double val){
		int index = 0;
		
		index = (int) val / 10;
		
		return index;
	}
	
	/**
	 * rec maps a pack type's code to a recommended id, which is plan_id for most types and
	 * bundle_id for bundles. The first matching row in packs is selected as the view's own choice;
	 * a missing key or no match changes nothing.
	 */
	public void setRecommendations(JSONObject rec){
		
		if(rec.has(packType.getCode())){
			
			int recId = rec.getInt(packType.getCode());
			
			for (JSONObject pack : packs) {
				
				int id = pack.getInt("plan_id");
				if(packType == BillingGroupType.BUNDLE){
					id = pack.getInt("bundle_id");
				}
				
				if(id == recId){
					selectedPack = pack;
					selectPack(selectedPack, false);
					return;
				}
				
			}
			
		}
		
	}
	
	/**
	 * Whole amounts drop the cents, so 20.0 gives "$20"; others get two decimals, so 19.5 gives
	 * "$19.50". Values beyond the int range fail the whole-number check and take the decimal form.
	 */
	private String formatValue(double val){
		String valString = "";
		
		if((int)val == val){
			
			int intValue = (int) val;
			
			valString = "$"+(intValue)+"";
			
		}else{
			valString = String.format("$%.2f", val);
		}
		
		return valString;
	}
	
	
	
	

}

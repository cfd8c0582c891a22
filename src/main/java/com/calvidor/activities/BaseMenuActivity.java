/*
 * Builds a two-pane screen inside a SideMenuView, a horizontal scroller that holds the side menu
 * and the subclass's page, and sends menu taps to other activities. onCreate runs initMainView,
 * which inflates both panes and wires the listeners. It then runs initMainData, which hands the
 * panes to the scroller and fills the menu header from the login data kept by DataManager. The
 * static menuOut flag is shared by every instance: the menu button flips it, and navigation or
 * exitMenuWhenClick sets it back to false. startActivity is overridden so every launch from these
 * screens plays the slide-left animation.
 */
package com.calvidor.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import au.com.melvotia.android.R;

import com.readystatesoftware.viewbadger.BadgeView;
import com.calvidor.manager.DataManager;
import com.calvidor.utils.AlertHelper;
import com.calvidor.utils.FinishAllActivitySetup;
import com.calvidor.utils.Utils;
import com.calvidor.view.HeaderBarView;
import com.calvidor.view.SideMenuView;
import com.calvidor.ws.mapping.MapDoLoginClientDetail;
import com.calvidor.ws.model.ClientDetails;
import com.calvidor.ws.model.ClientModel;
import com.calvidor.ws.model.PhoneModel;

/**
 * Base for every screen that shares the sliding side menu. A subclass must call setMainView with
 * its page layout before this onCreate runs, because initMainView inflates mainLayoutID there and
 * a mainLayoutID of 0 names no layout.
 */
public class BaseMenuActivity extends BaseActivity{
	private PhoneModel currentPhone;
	LinearLayout menu;
	/**
	 * Static, so one value is shared by all screens. ClickListenerForScrolling reads it to pick
	 * the scroll direction, so each path that leaves a screen resets it to false and the next
	 * screen starts with its first tap opening the menu.
	 */
	public static boolean menuOut = false;
	Handler handler = new Handler();
	int btnWidth;

	SideMenuView mSideMenu;
	/**
	 * Static and replaced on each initMainView, so it always refers to the page pane of the screen
	 * created last.
	 */
	public static View app;

	BadgeView mbadgeViewUnreadMessage;
	Button btnHome, btnSim, btnPayment, btnMessage, btnConection,btnSetting,btnSupport,btnChangePlan,btnlogout;
	Activity mActivity;
	Context mContext;
    ClientModel client;
	public  Button imgBtnshowmenu;
	/**
	 * Static like app; each new screen overwrites it with its own header bar.
	 */
	public static HeaderBarView mheader;
	ImageView userAvatar ;
	TextView tvname;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * Layout resource for the page pane; it stays 0 until setMainView is called.
	 */
	int mainLayoutID ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;
		initMainView();
		initMainData();
	}
	

	public void initMainView(){
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// The root view is the SideMenuView itself, so the menu button and exitMenuWhenClick can
		// scroll it directly.
		mSideMenu = (SideMenuView) inflater.inflate(R.layout.activity_account_info, null);
		setContentView(mSideMenu);
		menu = (LinearLayout) inflater.inflate(R.layout.menu_acount_info_side, null);
		// The header bar and menu button are looked up inside this page, so every layout passed to
		// setMainView must contain R.id.headerbar and R.id.btn_menu_click.
		app = inflater	.inflate(mainLayoutID, null);
		
		 tvname = (TextView)menu.findViewById(R.id.name);
		 userAvatar = (ImageView)menu.findViewById(R.id.user_avatar);
		mheader = (HeaderBarView) app.findViewById(R.id.headerbar);
		imgBtnshowmenu = (Button) app.findViewById(R.id.btn_menu_click);
		// Menu click
		 btnHome = (Button) menu.findViewById(R.id.l_reviewusage);
		 btnSim = (Button)menu.findViewById(R.id.l_buy_additional_sim);
		 btnPayment = (Button) menu.findViewById(R.id.l_payment);
		 btnMessage = (Button) menu.findViewById(R.id.l_messages);
		 btnConection = (Button) menu.findViewById(R.id.l_connection);
		 btnSetting = (Button) menu.findViewById(R.id.l_setting);
		 btnSupport = (Button) menu.findViewById(R.id.l_support);	
		 btnlogout = (Button) menu.findViewById(R.id.btnlogout);
		 btnChangePlan = (Button) menu.findViewById(R.id.l_change_plan);
		 
		 
		// Every menu button shares one listener, which picks its action from the view id.
		btnHome.setOnClickListener(menuItemClick);
		btnSim.setOnClickListener(menuItemClick);
		btnPayment.setOnClickListener(menuItemClick);
		btnMessage.setOnClickListener(menuItemClick);
		btnConection.setOnClickListener(menuItemClick);
		btnSetting.setOnClickListener(menuItemClick);
		 btnSupport.setOnClickListener(menuItemClick);
		 btnlogout.setOnClickListener(menuItemClick);
		 btnChangePlan.setOnClickListener(menuItemClick);
		// The menu button toggles the menu open or closed, using the shared menuOut flag to choose
		// which way to scroll.
		imgBtnshowmenu.setOnClickListener(new ClickListenerForScrolling(
				mSideMenu, menu));

		// Read from SharedPreferences
		sharedPreferences = getSharedPreferences("PrefFile", MODE_PRIVATE);

		// Write to SharedPreferences
		editor = sharedPreferences.edit();

		// Flings are detected only on the header bar. onFling returns false, so the touch is
		// reported as not consumed.
		gestureDetector = new GestureDetector(this, new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}

		};
		mheader.setOnTouchListener(gestureListener);

	}
	
	/**
	 * Sets up the side menu and shows the logged-in client's name and avatar,
	 * or sends the user to the login screen when no login data is present.
	 */
	public void initMainData(){
		View[] children = new View[] { menu, app };
		// children[1] is the page pane, and this index is what initViews receives as the view to
		// scroll to.
		int scrollToViewIdx = 1;
		// The size callback narrows the menu pane by the menu button's width.
		mSideMenu.initViews(children, scrollToViewIdx, new SizeCallbackForMenu(
				imgBtnshowmenu));
		MapDoLoginClientDetail mapDoLoginClientDetail = DataManager.getInstance().getMapDoLoginClientDetail();
		// With no login data the user is sent to WebViewLoginActivity. NEW_TASK together with
		// CLEAR_TASK starts it in a fresh task, clearing the activities that were in it.
		if(mapDoLoginClientDetail == null)
		{
			Intent mIntent = new Intent(BaseMenuActivity.this, WebViewLoginActivity.class);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(mIntent);
		}
		else
		{
		
		ClientDetails clientDetails = mapDoLoginClientDetail.getClientDetails();
		if (clientDetails != null){
			client = clientDetails.getClient();
		}
		
		//set name view slide
		if(client != null){
			 tvname.setText(client.getFirstName() +" " + client.getLastName());
			 // The numeric client ID is turned into a string by concatenating it with an empty
			 // string.
			 Utils.showAvatar(client.getClientID()+"", null, userAvatar);
		 }
		}
	}
	/**
	 * Sets the page layout that every screen with the side menu inflates
	 * @param mainLayoutID
	 */
	public void setMainView(int mainLayoutID){
		this.mainLayoutID = mainLayoutID;
	}

	/**
	 * Menu callback
	 */

	View.OnClickListener menuItemClick = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Each navigation case follows one pattern: if this screen is not already the target,
			// start the target, reset menuOut and finish this screen; otherwise just slide the
			// menu closed. Messages sets no no-animation flag, Support only shows a toast, and
			// Logout asks for confirmation first.
			switch (arg0.getId()) {
			case R.id.l_reviewusage:
				// mContext is this activity, so the instanceof test also matches subclasses of the
				// target.
				if(!(mContext instanceof DashboardUsageActivity)){
				Intent home = new Intent(mContext,DashboardUsageActivity.class);
				home.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(home);
				menuOut = false;
				((Activity) mContext).finish();
				}else{
					exitMenuWhenClick();
				}
				break;

			case R.id.l_payment:
					if(!(mContext instanceof PaymentPlanSelectDeviceActivity)){
						Intent mIntent = new Intent(mContext,PaymentPlanSelectDeviceActivity.class);
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(mIntent);
						menuOut = false;
						((Activity) mContext).finish();
						}else{
							exitMenuWhenClick();
						}
				break;

			case R.id.l_buy_additional_sim:
				if(!(mContext instanceof  OrderNewSimActicity)) {
					Intent sim = new Intent(mContext, OrderNewSimActicity.class);
					sim.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(sim);
					menuOut = false;
					((Activity) mContext).finish();
				}else{
					exitMenuWhenClick();
				}

				break;
			case R.id.l_messages:

				if(!(mContext instanceof  MessageFeedActivity)){
					Intent mIntent = new Intent(mContext, MessageFeedActivity.class);
					startActivity(mIntent);
					menuOut = false;
					((Activity) mContext).finish();
				}else{
					exitMenuWhenClick();
				}

				break;
			case R.id.l_connection: {
				if(!(mContext instanceof ConnectionActivity)) {

					Intent mIntent = new Intent(mContext, ConnectionActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					// The overridden startActivity still applies the slide animation after the
					// launch, so it replaces this zero transition.
					mActivity.overridePendingTransition(0, 0);
					startActivity(mIntent);
					menuOut = false;
					((Activity) mContext).finish();
				}else{
					exitMenuWhenClick();
				}
			}
				break;

			case R.id.l_setting:
				if(!(mContext instanceof SettingActivity)){
					Intent mIntent = new Intent(mContext, SettingActivity.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(mIntent);
					menuOut = false;
					((Activity) mContext).finish();
				}else{
					exitMenuWhenClick();
				}
					break;
			case R.id.l_support:
				
				Toast.makeText(mContext, "Coming soon", Toast.LENGTH_SHORT).show();
				break;

			case R.id.btnlogout:
				// On OK this screen is finished (both calls finish the same activity), menuOut is
				// reset and logout from BaseActivity runs. Cancel only closes the dialog.
				AlertHelper.showMessageAlertOKCancel(mContext,
						mContext.getString(R.string.Do_you_want_to_logout_Calvidor),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
								((Activity) mContext).finish();
								menuOut = false;
								logout();

							}
						},
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();

							}
						});
				break;

				case R.id.l_change_plan:

					if(!(mContext instanceof ChangePlanActivity)){
						Intent i = new Intent(mContext,ChangePlanActivity.class);
						i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(i);
						menuOut = false;
						((Activity) mContext).finish();

					}else{
						exitMenuWhenClick();
					}

					break;
			default:

				break;

			}

		}
	};
	
	/**
	 * A positive count is shown as text on the badge; zero or a negative count hides it.
	 */
	public void setNumberUnreadMessage(int number)
	{
		
		if(number > 0){
			mbadgeViewUnreadMessage.setText(number +"");
			mbadgeViewUnreadMessage.setBadgePosition(2);
			mbadgeViewUnreadMessage.show();
		}
		else{
			mbadgeViewUnreadMessage.hide();
		}
	}
	public void onClickMenu() {
		new ClickListenerForScrolling(mSideMenu, menu);
	}

	/**
	 * Static, so it holds its own references to the scroller and menu instead of reaching into the
	 * activity.
	 */
	static class ClickListenerForScrolling implements View.OnClickListener {
		HorizontalScrollView scrollView;
		View menu;

		/**
		 * Menu must NOT be out/shown to start with.
		 */

		public ClickListenerForScrolling(HorizontalScrollView scrollView,
				View menu) {
			super();
			this.scrollView = scrollView;
			this.menu = menu;
		}

		@Override
		public void onClick(View v) {
			// The width is read at tap time, after layout has measured the menu. Scrolling to x=0
			// shows the menu, and scrolling to x=menuWidth pushes it off screen.
			int menuWidth = menu.getMeasuredWidth();
			// Ensure menu is visible
			menu.setVisibility(View.VISIBLE);
			if (!menuOut) {
				// Scroll to 0
				scrollView.smoothScrollTo(0, 0);
			} else {
				// Scroll to menuWidth so menu isn't on screen.
				scrollView.smoothScrollTo(menuWidth, 0);
			}
			// The flag flips after the scroll starts. Example: with menuOut false a tap scrolls to
			// 0, showing the menu, and sets menuOut to true, so the next tap scrolls to menuWidth.
			menuOut = !menuOut;

		}
	}

	/*
	 * This class contains the logic to handle the onGlobalLayout event.
	 * 
	 * It uses the callbacks from the SizeCallback class to get the View size and
	 * set the size of the views on the bounce scroll.
	 * 
	 * Here a custom implementation used which resizes the width and height of
	 * the views.
	 */
	static class SizeCallbackForMenu implements SideMenuView.SizeCallback {
		/**
		 * Set in onGlobalLayout; it stays 0 until then, and until then getViewSize gives the menu
		 * the full width.
		 */
		int btnWidth;
		View btnSlide;

		public SizeCallbackForMenu(View btnSlide) {
			super();
			this.btnSlide = btnSlide;
		}

		/**
		 * Records the menu button's measured width so getViewSize can subtract it.
		 */
		@Override
		public void onGlobalLayout() {
			btnWidth = btnSlide.getMeasuredWidth();
			System.out.println("btnWidth=" + btnWidth);
		}

		/**
		 * Every pane gets the full w by h except the menu at index 0, which is narrowed by the
		 * button width so the button stays in view next to the open menu. Example: w=720 and
		 * btnWidth=96 give the menu 624.
		 */
		@Override
		public void getViewSize(int idx, int w, int h, int[] dims) {
			dims[0] = w;
			dims[1] = h;
			final int menuIdx = 0;
			if (idx == menuIdx) {
				dims[0] = w - btnWidth;
			}
		}
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			try {
				// A fling that moves more than 30 pixels vertically is ignored. Otherwise the
				// horizontal direction picks a toast, and any exception thrown in these checks is
				// swallowed so the method still returns false.
				if (Math.abs(e1.getY() - e2.getY()) > 30)
					return false;
				if (e1.getX() - e2.getX() > 0 && Math.abs(velocityX) > 0) {

					Toast.makeText(BaseMenuActivity.this, "Left Swipe",
							Toast.LENGTH_SHORT).show();
				} else if (e2.getX() - e1.getX() > 0 && Math.abs(velocityX) > 0) {

					Toast.makeText(BaseMenuActivity.this, "Right Swipe",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
				// nothing
			}
			return false;
		}
	}
	@Override
	public void startActivity(Intent intent) {
		// Every launch from these screens, including the menu's, ends with the slide-left
		// animation.
		super.startActivity(intent);
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}
	/**
	 * Scrolling to the menu's width moves the menu off screen. Resetting the flag makes the next
	 * button tap open the menu again.
	 */
	public void exitMenuWhenClick() {
		int menuWidth = menu.getMeasuredWidth();
		mSideMenu.smoothScrollTo(menuWidth, 0);
		menuOut = false;
	}

	@Override
	public void onBackPressed() {
		// On OK, this screen finishes, menuOut is reset and FinishAllActivitySetup.finishActivity
		// is called. Cancel only closes the dialog.
		AlertHelper.showMessageAlertOKCancel(mContext,
				mContext.getString(R.string.Do_you_want_to_exit_Calvidor), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						BaseMenuActivity.this.finish();
						menuOut = false;
						FinishAllActivitySetup.finishActivity();

					}
				},
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});
	}
}

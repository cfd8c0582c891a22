/*
 * Draws two stacked pie charts with AChartEngine and reports taps on the front one. initChart must
 * run first. It stores the value lists, recreates the listener list, registers the dashboard view,
 * and builds the front chart with one slice per value. It also builds the behind chart with two
 * slices: the YTY total and the non-YTY total. A tap on the front chart turns the slice index into
 * a friend id and passes the index, value and friend id to every listener. Later initChart calls
 * refill the same series and repaint the existing views.
 */
package com.calvidor.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import au.com.melvotia.android.R;

import com.calvidor.activities.DashboardUsageActivity;
import com.calvidor.interfaces.ChartValueListener;

import java.util.ArrayList;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

public class ChartView extends FrameLayout {
  Context mContext;
	private GraphicalView mChartView;
	/**
	 * Series and renderers last for the view's lifetime; the GraphicalViews built from them are
	 * created once and only repainted afterwards.
	 */
	private CategorySeries mSeries = new CategorySeries("");
	private CategorySeries mSeriesBehind = new CategorySeries("");
	private DefaultRenderer mRenderer = new DefaultRenderer();
	private DefaultRenderer mRendererBehind = new DefaultRenderer();
	ArrayList<ChartValueListener> arraylistChartValueInterfaceListener;
	
	ArrayList<Double> listValueUsageAll;
	ArrayList<Double> listValueUsageYTY;
	ArrayList<Double> listValueUsageNonYTY;
	ArrayList<Integer> listFriendId;
	private GraphicalView mChartViewBehind;
	/**
	 * One colour per front slice: the same blue each time, with falling alpha.
	 */
	int[] sliceColors;
	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.chart_view , this, true);
	}
	
	/**
	 * These setters only replace stored references; nothing is redrawn until initChart runs.
	 */
	public void setListValueUsageAll(
			ArrayList<Double> listValueUsageAll) {
		this.listValueUsageAll = listValueUsageAll;
	}
	
	public void setListValueUsageYTY(
			ArrayList<Double> listValueUsageYTY) {
		this.listValueUsageYTY = listValueUsageYTY;
	}
	
	public void setListValueUsageNonYTY(
			ArrayList<Double> listValueUsageNonYTY) {
		this.listValueUsageNonYTY = listValueUsageNonYTY;
	}
	
	public void initChart(ArrayList<Double> _listValueUsageAll, ArrayList<Double> _listValueUsageYTY,ArrayList<Double> _listValueUsageNonYTY,ArrayList<Integer> _listFriendId, double _groupType, boolean ishowChartFront, boolean isShowChartBehind){
		//Chart in front of main chart
		if (ishowChartFront) {
			mRenderer.setApplyBackgroundColor(true);
			mRenderer.setBackgroundColor(Color.argb(0, 50, 50, 50));
			mRenderer.setPanEnabled(false);
			mRenderer.setShowLabels(false);
			mRenderer.setShowLegend(false);
			mRenderer.setZoomEnabled(false);
			mRenderer.setStartAngle(-90);
			
			
			// Recreating the list drops every earlier listener, so anything added through
			// addListener before this call no longer hears taps.
			arraylistChartValueInterfaceListener = new ArrayList<ChartValueListener>();
			this.listValueUsageAll = _listValueUsageAll;
			this.listValueUsageYTY = _listValueUsageYTY;
			this.listValueUsageNonYTY = _listValueUsageNonYTY;
			this.listFriendId = _listFriendId;

			if (DashboardUsageActivity.chartDashBoardUsageView!=null) {
				DashboardUsageActivity.chartDashBoardUsageView.registerChartValueListener(this);
			}

			mSeries.clear();
			sliceColors = new int[listValueUsageAll.size()];
			int alphaColor = 255;
			// Alpha falls by 200 divided by the slice count, using integer division. With 4 slices
			// the step is 50, giving alphas 255, 205, 155 and 105. The value list must be
			// non-empty, as updateDetailUsage ensures.
			int alphaColorSize = 200/listValueUsageAll.size();
			for (int i = 0; i < listValueUsageAll.size(); i++) {
				SimpleSeriesRenderer rendererTmp = new SimpleSeriesRenderer();
				sliceColors[i] = Color.argb(alphaColor, 58,146,196);			
				rendererTmp.setColor(sliceColors[i]);
				alphaColor -=alphaColorSize;
				
				// Labels run Series 1, Series 2 and so on, though the renderer settings above hide
				// them.
				mSeries.add("Series "
						+ (mSeries.getItemCount() + 1), listValueUsageAll.get(i));
				
				mRenderer.addSeriesRenderer(rendererTmp);
			}
			// draw pie chart
			
			
			if (mChartView == null) {
				// The GraphicalView is built only once, so the click handler is attached only on
				// that first pass.
				FrameLayout layout = (FrameLayout) findViewById(R.id.chart_view_calvidor);
				mChartView = ChartFactory.getPieChartView(mContext,
						mSeries, mRenderer);
				// The 490 px front chart sits centred inside the 500 px chart behind it.
				layout.addView(mChartView, new FrameLayout.LayoutParams(490, 490, Gravity.CENTER));

				// Enabling clicks with a 10 px buffer lets getCurrentSeriesAndPoint find the slice
				// under the tap.
				mRenderer.setClickEnabled(true);
				mRenderer.setSelectableBuffer(10);
				
				mChartView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SeriesSelection seriesSelection = mChartView
								.getCurrentSeriesAndPoint();

						if (seriesSelection != null) {
							if (seriesSelection.getPointIndex() >= 0) {
								// listFriendId is read at tap time, so the friend id follows the
								// most recent initChart.
								int friendIdSelected =  getFriendIdChartSelected(listFriendId, seriesSelection.getPointIndex());
								updateValueListener(arraylistChartValueInterfaceListener, seriesSelection.getPointIndex(), seriesSelection.getValue(),friendIdSelected);
							}
						}
					}
				});

			} else {
				// repaint draws from mSeries, which was refilled above.
				mChartView.repaint();
			}
			

			if (isShowChartBehind) {
				mRendererBehind.setApplyBackgroundColor(true);
				mRendererBehind.setBackgroundColor(Color.argb(0, 50, 50, 50));
				mRendererBehind.setPanEnabled(false);
				mRendererBehind.setShowLabels(false);
				mRendererBehind.setShowLegend(false);
				mRendererBehind.setZoomEnabled(false);
				// The start angle is 180 here against -90 for the front chart, so the slices of
				// the two layers begin at different positions.
				mRendererBehind.setStartAngle(180);
				double valueUsageYTYTotal = 0;
				if (listValueUsageYTY!=null && listValueUsageYTY.size()>0) {
					for (int i = 0; i < listValueUsageYTY.size(); i++) {
						valueUsageYTYTotal = valueUsageYTYTotal + listValueUsageYTY.get(i);
					}
				}
				double valueUsageNonYTYTotal=0;
				if (listValueUsageNonYTY!=null && listValueUsageNonYTY.size()>0) {
					for (int i = 0; i < _listValueUsageNonYTY.size(); i++) {
						valueUsageNonYTYTotal = valueUsageNonYTYTotal + listValueUsageNonYTY.get(i);
					}
				}
				
				mSeriesBehind.clear();
				// Slice 0 is the YTY total and slice 1 the non-YTY total, coloured dark green and
				// white in that order. With values [3, 1, 2] and one connection, the totals are 3
				// and 3.
				mSeriesBehind.add("Series "
						+ (mSeries.getItemCount() + 1), valueUsageYTYTotal);
				mSeriesBehind.add("Series "
						+ (mSeries.getItemCount() + 1), valueUsageNonYTYTotal);
				SimpleSeriesRenderer rendererDarkGreen = new SimpleSeriesRenderer();
				SimpleSeriesRenderer rendererWhite = new SimpleSeriesRenderer();
				rendererDarkGreen.setColor(mContext.getResources().getColor(R.color.Dark_Green));
				rendererWhite.setColor(Color.WHITE);
				
				mRendererBehind.addSeriesRenderer(rendererDarkGreen);
				mRendererBehind.addSeriesRenderer(rendererWhite);
				if (mChartViewBehind == null) {
					FrameLayout frameLayoutBehind = (FrameLayout) findViewById(R.id.chartview_behind_Calvidor);
					mChartViewBehind = ChartFactory.getPieChartView(mContext,
							mSeriesBehind, mRendererBehind);
					frameLayoutBehind.addView(mChartViewBehind, new FrameLayout.LayoutParams(500, 500, Gravity.CENTER));
					
				} else {
					mChartViewBehind.repaint();
				}
				
			}
		}
		
		
	}
	
	/**
	 * Clears the caller's lists in place. initChart stores these same references, so the chart's
	 * lists empty too.
	 */
	public void resetChartValue(ArrayList<Double> arraylistChartALLValue,ArrayList<Double> arraylistChartCalvidorValue,ArrayList<Double> arraylistChartNonCalvidorValue){
		arraylistChartALLValue.clear();
		arraylistChartCalvidorValue.clear();
		arraylistChartNonCalvidorValue.clear();
	}
	
	public void addListener(ChartValueListener listener){
		arraylistChartValueInterfaceListener.add(listener);
	}
	
	public void updateValueListener(ArrayList<ChartValueListener> _arraylistChartValueInterfaceListener, int _index, double _value,int _friendId){
		// Calls every listener in registration order with the same index, value and friend id.
		for (int i = 0; i < _arraylistChartValueInterfaceListener.size(); i++) {
			_arraylistChartValueInterfaceListener.get(i).onChartValueListener(_index, _value,_friendId);
		}
	}
	
	/**
	 * Returns the friend id at chartSelectedIndex, or 0 for a null or empty list or a negative
	 * index.
	 */
	public int getFriendIdChartSelected(ArrayList<Integer> _listFriendId, int chartSelectedIndex){
		int id = 0;
		if (_listFriendId!=null && _listFriendId.size()>0) {
			for (int i = 0; i <=_listFriendId.size(); i++) {
				if (i==chartSelectedIndex) {
					id = _listFriendId.get(i);
				}
			}
			return id;
		}
		return id;
	}
	
	
	
	
}

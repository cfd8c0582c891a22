/*
 * Puts children side by side in a horizontal scroller. Once the first layout pass has run, it
 * sizes them through SizeCallback and posts a scroll to the chosen child. Touch never moves the
 * scroller; only scrollTo calls do.
 */
package com.calvidor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Holds the side menu and the page side by side; scrolling to x = 0 shows the menu, scrolling to
 * the menu's width shows the page. Only the menu button scrolls it, not the finger.
 */
public class SideMenuView extends HorizontalScrollView {

	/**
	 * The layout listener calls onGlobalLayout once, before any getViewSize. It then calls
	 * getViewSize for each child in order, passing the scroller's measured size, and that call
	 * must write the child's width into dims[0]; dims[1] is never read.
	 */
	public interface SizeCallback {
		void onGlobalLayout();

		void getViewSize(int idx, int w, int h, int[] dims);
	}

	public SideMenuView(Context context) {
		super(context);
		init();
	}

	public SideMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setHorizontalFadingEdgeEnabled(false);
		setVerticalFadingEdgeEnabled(false);
	}

	/**
	 * Adds the children in a row, sized by the callback once the layout is known, then scrolls to
	 * the child at scrollToViewIdx.
	 */
	public void initViews(final View[] children, final int scrollToViewIdx, final SizeCallback sizeCallback) {
		// A single LinearLayout wraps all children, because a HorizontalScrollView takes only one
		// direct child. A second initViews call would add another child and throw.
		final LinearLayout row = new LinearLayout(getContext());
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row);
		for (View child : children) {
			// Children stay hidden until their real width is set below, so they are never drawn at
			// their first, unsized width.
			child.setVisibility(View.INVISIBLE);
			row.addView(child);
		}
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener is removed first, so the relayout that the new layout params cause
				// does not run it again and scroll back.
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				sizeCallback.onGlobalLayout();
				int w = getMeasuredWidth();
				int h = getMeasuredHeight();
				int[] dims = new int[2];
				int scrollTo = 0;
				for (int i = 0; i < children.length; i++) {
					sizeCallback.getViewSize(i, w, h, dims);
					children[i].setLayoutParams(new LinearLayout.LayoutParams(dims[0], ViewGroup.LayoutParams.MATCH_PARENT));
					children[i].setVisibility(View.VISIBLE);
					// For widths 300 and 480 and scrollToViewIdx 1, scrollTo is 300; for index 0
					// it is 0.
					if (i < scrollToViewIdx) {
						scrollTo += dims[0];
					}
				}
				final int x = scrollTo;
				// The scroll is posted so it runs after the new widths are laid out. Run now,
				// scrollTo would be clamped to the old content width.
				post(new Runnable() {
					@Override
					public void run() {
						scrollTo(x, 0);
					}
				});
			}
		});
	}

	/**
	 * Returning false here and in the method below means a drag never scrolls the view, while taps
	 * still reach the children.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}
}

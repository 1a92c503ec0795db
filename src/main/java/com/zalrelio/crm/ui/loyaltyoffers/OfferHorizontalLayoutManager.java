/*
 * Horizontal linear layout manager whose scrolling starts disabled and is reported as allowed only
 * after setScrollEnabled(true), which LoyaltyStreamView calls when its list intercepts a touch.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrelio.uicore.commonview.IOfferHorizontalLayoutManager;

public class OfferHorizontalLayoutManager extends LinearLayoutManager implements IOfferHorizontalLayoutManager {

	private boolean mScrollEnabled;

	public OfferHorizontalLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public boolean canScrollHorizontally() {
		return mScrollEnabled && super.canScrollHorizontally();
	}

	@Override
	public void setScrollEnabled(boolean scrollEnabled) {
		mScrollEnabled = scrollEnabled;
	}

}

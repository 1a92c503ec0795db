/*
 * Wraps LoyaltyPriceLabelViewProductDetails so that its price value mapper is set before the
 * superclass init() runs, and so that listeners on the view's notifier fire once the view is
 * complete. Each constructor calls init_, which makes this instance's notifier the current one,
 * assigns priceValueMapper, runs init(), and then restores the previous notifier. The static build
 * methods call onFinishInflate right after construction, because a view created in code rather
 * than inflated from a layout gets no such call from the framework.
 */
package com.zalrelio.uicore.offersbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.offersbase.valuemappers.LoyaltyPriceLabelValueMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyPriceLabelViewProductDetails_ extends LoyaltyPriceLabelViewProductDetails implements HasViews {

	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public LoyaltyPriceLabelViewProductDetails_(Context context) {
		super(context);
		init_();
	}

	public static LoyaltyPriceLabelViewProductDetails build(Context context) {
		LoyaltyPriceLabelViewProductDetails_ instance = new LoyaltyPriceLabelViewProductDetails_(context);
		instance.onFinishInflate();
		return instance;
	}

	private void init_() {
		// replaceNotifier returns the notifier that was current before. Putting it back at the end
		// keeps an enclosing view that is also being built unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		priceValueMapper = LoyaltyPriceLabelValueMapper_.getInstance_(getContext(), null);
		init();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings({"hiding", "unchecked"})
	@Override
	public <T extends View> T internalFindViewById(int id) {
	    // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
	    // assignment.
	    return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The flag limits notification to a single run, even when onFinishInflate is reached
		// again. The superclass call below still runs every time.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public static LoyaltyPriceLabelViewProductDetails build(Context context, AttributeSet attrs) {
		LoyaltyPriceLabelViewProductDetails_ instance = new LoyaltyPriceLabelViewProductDetails_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public LoyaltyPriceLabelViewProductDetails_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static LoyaltyPriceLabelViewProductDetails build(Context context, AttributeSet attrs, int defStyleAttr) {
		LoyaltyPriceLabelViewProductDetails_ instance = new LoyaltyPriceLabelViewProductDetails_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	public LoyaltyPriceLabelViewProductDetails_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

}

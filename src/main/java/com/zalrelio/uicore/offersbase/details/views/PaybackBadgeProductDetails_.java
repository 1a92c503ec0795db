/*
 * Adds construction to PaybackBadgeProductDetails: every constructor injects the badge mapper, and
 * the view's change listeners are notified once inflation is complete. During init(), this
 * instance's notifier is temporarily installed as the current notifier, and the earlier one is
 * restored afterwards. The build factories create the view in code and call onFinishInflate
 * themselves, because a view built that way never has the framework call it.
 */
package com.zalrelio.uicore.offersbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.offersbase.valuemappers.PaybackBadgeMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaybackBadgeProductDetails_ extends PaybackBadgeProductDetails implements HasViews {

	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public PaybackBadgeProductDetails_(Context context) {
		super(context);
		init_();
	}

	public static PaybackBadgeProductDetails build(Context context) {
		PaybackBadgeProductDetails_ instance = new PaybackBadgeProductDetails_(context);
		instance.onFinishInflate();
		return instance;
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// The mapper is created with a null root fragment and must be in place before init()
		// below, which runs with the field already set.
		paybackBadgeMapper = PaybackBadgeMapper_.getInstance_(getContext(), null);
		init();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings({"hiding", "unchecked"})
	@Override
	public <T extends View> T internalFindViewById(int id) {
	    // The cast to T is not checked here; a mismatch throws ClassCastException where the result
	    // is used.
	    return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The first call notifies and sets the flag, so later calls, such as the framework
		// inflating a view that build already finished, skip the notification.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public static PaybackBadgeProductDetails build(Context context, AttributeSet attrs) {
		PaybackBadgeProductDetails_ instance = new PaybackBadgeProductDetails_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public PaybackBadgeProductDetails_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static PaybackBadgeProductDetails build(Context context, AttributeSet attrs, int defStyleAttr) {
		PaybackBadgeProductDetails_ instance = new PaybackBadgeProductDetails_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	public PaybackBadgeProductDetails_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

}

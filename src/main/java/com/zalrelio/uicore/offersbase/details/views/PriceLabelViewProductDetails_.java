/*
 * Extends PriceLabelViewProductDetails so that priceValueMapper is filled and init() is called
 * while this view's own notifier is the current one. The view notifies its change listeners
 * exactly once, on the first onFinishInflate. Each static build method constructs the view with
 * the matching constructor and then calls onFinishInflate directly, because views made in code are
 * not finished by the layout inflater.
 */
package com.zalrelio.uicore.offersbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.offersbase.valuemappers.PriceLabelValueMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PriceLabelViewProductDetails_ extends PriceLabelViewProductDetails implements HasViews {

	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public PriceLabelViewProductDetails_(Context context) {
		super(context);
		init_();
	}

	public static PriceLabelViewProductDetails build(Context context) {
		PriceLabelViewProductDetails_ instance = new PriceLabelViewProductDetails_(context);
		instance.onFinishInflate();
		return instance;
	}

	private void init_() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// Each view receives its own mapper instance, because getInstance_ constructs a new object
		// on every call.
		priceValueMapper = PriceLabelValueMapper_.getInstance_(getContext(), null);
		init();
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings({"hiding", "unchecked"})
	@Override
	public <T extends View> T internalFindViewById(int id) {
	    // This is an unchecked generic cast: asking for the wrong view type compiles but throws
	    // ClassCastException when the result is assigned.
	    return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// alreadyInflated_ makes the notification a one-time step; super.onFinishInflate is called
		// whether or not this branch runs.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	public static PriceLabelViewProductDetails build(Context context, AttributeSet attrs) {
		PriceLabelViewProductDetails_ instance = new PriceLabelViewProductDetails_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public PriceLabelViewProductDetails_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public static PriceLabelViewProductDetails build(Context context, AttributeSet attrs, int defStyleAttr) {
		PriceLabelViewProductDetails_ instance = new PriceLabelViewProductDetails_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	public PriceLabelViewProductDetails_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

}

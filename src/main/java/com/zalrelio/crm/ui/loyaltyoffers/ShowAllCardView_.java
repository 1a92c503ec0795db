/*
 * Inflates the show-all card layout into the view and binds its root layout and label fields. Each
 * constructor registers the view with its own notifier. build then calls onFinishInflate, which
 * inflates once and triggers onViewChanged to look up both views; only after that can bind be
 * used.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrelio.crm.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public  final class ShowAllCardView_
		extends ShowAllCardView
		implements HasViews, OnViewChangedListener {

	/**
	 * Set on the first inflation, so a second onFinishInflate call, from build or from XML
	 * inflation, does not add the layout again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public ShowAllCardView_(Context context) {
		super(context);
		init_();
	}

	public ShowAllCardView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public ShowAllCardView_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	public static ShowAllCardView build(Context context) {
		ShowAllCardView_ instance = new ShowAllCardView_(context);
		instance.onFinishInflate();
		return instance;
	}

	public static ShowAllCardView build(Context context, AttributeSet attrs) {
		ShowAllCardView_ instance = new ShowAllCardView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static ShowAllCardView build(Context context, AttributeSet attrs, int defStyleAttr) {
		ShowAllCardView_ instance = new ShowAllCardView_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	private void init_() {
		// The view's own notifier is active only while the view registers itself, and the previous
		// one is then restored, so other views being set up keep their notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			FrameLayout.inflate(getContext(), R.layout.show_all_card_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		// Runs on every call so that FrameLayout's own finish-inflate handling still happens.
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mRootView = (LinearLayout) hasViews.internalFindViewById(R.id.rootview);
		mTextShowAll = (TextView) hasViews.internalFindViewById(R.id.text_show_all);
	}

}

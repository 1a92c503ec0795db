/*
 * Subclass that inflates the page layout into OnboardingImageView and binds its image, title and
 * text views. build creates the view and calls onFinishInflate right away; that call inflates the
 * layout and then notifies this instance, whose onViewChanged looks up the three views.
 */
package com.zalrelio.crm.ui.onboarding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.crm.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OnboardingImageView_
		extends OnboardingImageView
		implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public OnboardingImageView_(Context context) {
		super(context);
		init_();
	}

	public static OnboardingImageView build(Context context) {
		OnboardingImageView_ builder = new OnboardingImageView_(context);
		// Called directly because the view is created in code rather than inflated from XML, so
		// nothing else would trigger the inflation.
		builder.onFinishInflate();
		return builder;
	}


	@Override public void onFinishInflate() {
		// The flag keeps a repeated onFinishInflate call from inflating the layout a second time.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			ViewGroup.inflate(getContext(), R.layout.item_coupon_onboarding_image, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Swaps in this view's own notifier just for the registration and then restores the
		// previous one, so only this instance's notification reaches it.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override public void onViewChanged(HasViews hasViews) {
		mImageView = (ImageView) hasViews.internalFindViewById(R.id.onboarding_image);
		mTitle = (TextView) hasViews.internalFindViewById(R.id.onboarding_title);
		mText = (TextView) hasViews.internalFindViewById(R.id.onboarding_text);
	}
}

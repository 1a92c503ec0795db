/*
 * Connects LoyaltyStreamView to its layout and dependencies. Each constructor injects the view
 * manager and CRM facade and runs afterInject. Each build method then calls onFinishInflate, which
 * inflates the club stream layout once and notifies this view. That notification looks up the
 * recycler view and runs init, so init always follows injection and inflation.
 */
package com.zalrelio.crm.ui.loyaltyoffers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.crm.R;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoyaltyStreamView_
		extends LoyaltyStreamView
		implements HasViews, OnViewChangedListener {

	/**
	 * Guards against adding the layout twice when onFinishInflate is reached both from build and
	 * from the framework's XML inflation.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public LoyaltyStreamView_(Context context) {
		super(context);
		init_();
	}

	public LoyaltyStreamView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public LoyaltyStreamView_(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init_();
	}

	public LoyaltyStreamView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init_();
	}

	/**
	 * Use a build method rather than a bare constructor in code. The constructor alone never
	 * inflates the layout, so mRecyclerView would stay null and bind would throw.
	 */
	public static LoyaltyStreamView build(Context context) {
		LoyaltyStreamView_ instance = new LoyaltyStreamView_(context);
		instance.onFinishInflate();
		return instance;
	}

	public static LoyaltyStreamView build(Context context, AttributeSet attrs) {
		LoyaltyStreamView_ instance = new LoyaltyStreamView_(context, attrs);
		instance.onFinishInflate();
		return instance;
	}

	public static LoyaltyStreamView build(Context context, AttributeSet attrs, int defStyleAttr) {
		LoyaltyStreamView_ instance = new LoyaltyStreamView_(context, attrs, defStyleAttr);
		instance.onFinishInflate();
		return instance;
	}

	public static LoyaltyStreamView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		LoyaltyStreamView_ instance = new LoyaltyStreamView_(context, attrs, defStyleAttr, defStyleRes);
		instance.onFinishInflate();
		return instance;
	}

	private void init_() {
		// This instance's notifier is installed only while the view registers itself as its
		// listener, and the previous notifier is then restored. An enclosing view that is being
		// set up at the same time therefore keeps its own notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		mViewManager = ViewManager_.getInstance_(getContext());
		mCRMFacade = CRMFacade_.getInstance_(getContext());
		afterInject();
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
			LinearLayout.inflate(getContext(), R.layout.club_stream_view, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// The recycler view must be assigned before init, because init configures it.
		mRecyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
		init();
	}

}

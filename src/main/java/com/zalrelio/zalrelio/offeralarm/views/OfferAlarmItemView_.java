/*
 * Builds one offer alarm row. Each constructor registers the view with its own notifier through
 * init_. onFinishInflate inflates the row layout once and fires that notifier, so onViewChanged
 * fills the text, bell, swipe layout and surface fields and then calls afterViews. build serves
 * instances created in code by calling onFinishInflate itself.
 */
package com.zalrelio.zalrelio.offeralarm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import zalrelio.com.swipelibrary.SurfaceView;
import zalrelio.com.swipelibrary.SwipeLayout;

public final class OfferAlarmItemView_
    extends OfferAlarmItemView
    implements HasViews, OnViewChangedListener
{

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfferAlarmItemView_(Context context) {
        super(context);
        init_();
    }

    public static OfferAlarmItemView build(Context context) {
        OfferAlarmItemView_ instance = new OfferAlarmItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public OfferAlarmItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public OfferAlarmItemView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    private void init_() {
        // The notifier is swapped in only around the registration, so this view is registered on
        // its own notifier and the previous one is restored at once.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Searches only this view's children, so it finds nothing before the row layout is
        // inflated.
        return ((T) findViewById(id));
    }

    /**
     * Inflates the row once, then binds its views and runs afterViews.
     */
    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.offer_alarm_item_layout, this);
            // Notifying after inflate lets the ids resolve; the four fields stay null until this
            // runs.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        mOfferAlarmText = (TextView) hasViews.internalFindViewById(R.id.offer_alarm_item_text);
        mOfferAlarmBell = (ImageView) hasViews.internalFindViewById(R.id.offer_alarm_item_bell);
        mSwipeLayout = (SwipeLayout) hasViews.internalFindViewById(R.id.swipe_layout);
        mSurfaceView = (SurfaceView) hasViews.internalFindViewById(R.id.surface_view);
        // afterViews runs after all four assignments; an id missing from the layout leaves its
        // field null.
        afterViews();
    }
}

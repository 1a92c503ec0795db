/*
 * Binds OfferEmptyView to R.layout.offer_empty_view. Every constructor registers this instance as
 * the listener of its own OnViewChangedNotifier. The first onFinishInflate inflates the layout
 * into this view and then fires the notifier, so onViewChanged can look up the icon container,
 * title and subtitle and store them in the parent's fields. The four static build overloads match
 * the four constructors. Each one calls onFinishInflate before returning, so a view made in code
 * has its fields bound just like one inflated from XML.
 */
package com.zalrelio.zalrelio.offer.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferEmptyView_
    extends OfferEmptyView
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance owns its notifier, and init_ registers only this object with it, so
     * notifyViewChanged reaches this view alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfferEmptyView_(Context context) {
        super(context);
        init_();
    }

    public static OfferEmptyView build(Context context) {
        OfferEmptyView_ instance = new OfferEmptyView_(context);

        instance.onFinishInflate();
        return instance;
    }

    public static OfferEmptyView build(Context context, AttributeSet attrs) {
        OfferEmptyView_ instance = new OfferEmptyView_(context,
                                                       attrs);

        instance.onFinishInflate();
        return instance;
    }

    public OfferEmptyView_(Context context, AttributeSet attrs) {
        super(context,
              attrs);
        init_();
    }

    public static OfferEmptyView build(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr)
    {
        OfferEmptyView_ instance = new OfferEmptyView_(context,
                                                       attrs,
                                                       defStyleAttr);

        instance.onFinishInflate();
        return instance;
    }

    /**
     * Passes defStyleRes through to RelativeLayout's four-argument constructor. Like the other
     * overloads, it calls onFinishInflate so the views are bound before the instance is returned.
     */
    public static OfferEmptyView build(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr,
                                       int defStyleRes)
    {
        OfferEmptyView_ instance = new OfferEmptyView_(context,
                                                       attrs,
                                                       defStyleAttr, defStyleRes);

        instance.onFinishInflate();
        return instance;
    }

    public OfferEmptyView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,
              attrs,
              defStyleAttr);
        init_();
    }

    public OfferEmptyView_(Context context,
                           AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs,
              defStyleAttr, defStyleRes);
        init_();
    }

    /**
     * Field initializers run after super() returns and before the constructor body, so this is
     * false when init_ and the first onFinishInflate run.
     */
    private boolean alreadyInflated_ = false;

    private void init_() {
        // Swaps this instance's notifier in so the registration below lands on it, then restores
        // the previous one so the swap does not outlast this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated with this view as parent and attached to it, so its children
            // become part of the hierarchy that internalFindViewById searches.
            inflate(getContext(), R.layout.offer_empty_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Called on every invocation, outside the one-shot guard, so the RelativeLayout callback
        // always runs.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These fields back the parent's setters, which dereference mEmptyViewTitle and
        // mEmptyViewSubTitle without a null check, so these ids have to exist in
        // R.layout.offer_empty_view.
        mOfferIconContainer = hasViews.internalFindViewById(R.id.ic_offer_container);
        mEmptyViewTitle = hasViews.internalFindViewById(R.id.offer_empty_view_title);
        mEmptyViewSubTitle = hasViews.internalFindViewById(R.id.mss_empty_view_subtitle);
    }
}

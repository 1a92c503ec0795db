/*
 * Assigns InfoViewProductDetails's serviceCounterMapper field and fires a one-time view-change
 * notification. Each of the three constructors mirrors a parent constructor and then calls init_.
 * Each build factory constructs a view and calls onFinishInflate itself, so a view created in code
 * gets the same finishing step as one inflated from XML.
 */
package com.zalrelio.ui.offerbase.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.ui.offerbase.valuemappers.ServiceCounterMapper_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoViewProductDetails_ extends InfoViewProductDetails implements HasViews {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfoViewProductDetails_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static InfoViewProductDetails build(Context context, AttributeSet attrs, int defStyleAttr) {
        InfoViewProductDetails_ view = new InfoViewProductDetails_(context, attrs, defStyleAttr);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag limits the notification to the first onFinishInflate call, even if a built view
        // later passes through it again. The parent's onFinishInflate still runs on every call.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The view's own notifier is current while the mapper is fetched, so anything registered
        // during getInstance_ attaches to this view. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        serviceCounterMapper = ServiceCounterMapper_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public InfoViewProductDetails_(Context context) {
        super(context);
        init_();
    }

    public static InfoViewProductDetails build(Context context) {
        InfoViewProductDetails_ view = new InfoViewProductDetails_(context);
        view.onFinishInflate();
        return view;
    }

    public InfoViewProductDetails_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static InfoViewProductDetails build(Context context, AttributeSet attrs) {
        InfoViewProductDetails_ view = new InfoViewProductDetails_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}

/*
 * Adds dependency wiring and a view-ready notification to OfferCategoryTeaser. Each constructor
 * calls init_, which fills four collaborator fields from per-context instance lookups and then
 * runs the parent's init(). Each static build method constructs an instance and then calls
 * onFinishInflate. A view made in code therefore goes through the same one-time view-changed
 * notification as one inflated from XML.
 */
package com.zalrelio.zalrelio.homescreen.offers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.common.cache.OfferCycleCache_;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_;
import com.zalrelio.zalrelio.homescreen.util.HomeAnalyticsUtil_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OfferCategoryTeaser_ extends OfferCategoryTeaser
    implements HasViews {

    /**
     * Guards the notification so it fires once, even if onFinishInflate is reached both from a
     * build method and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OfferCategoryTeaser_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Factory for code-created views; calling onFinishInflate here stands in for the callback the
     * framework would make after XML inflation.
     */
    public static OfferCategoryTeaser build(Context context, AttributeSet attrs, int defStyle) {
        OfferCategoryTeaser_ instance = new OfferCategoryTeaser_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this view's notifier the current one while init() runs, so listeners registered
        // there attach to it; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        viewManager = ViewManager_.getInstance_(getContext());
        bottomNavigationHandler = BottomNavigationHandler_.getInstance_(getContext());
        offerCache = OfferCycleCache_.getInstance_(getContext());
        homeAnalyticsUtil = HomeAnalyticsUtil_.getInstance_(getContext());
        // Runs only after all four fields are assigned, so the parent's init() can rely on them.
        init();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent callback runs on every call, while the notification above runs only on the
        // first.
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller uses the result.
        return (T) findViewById(id);
    }

    public static OfferCategoryTeaser build(Context context) {
        OfferCategoryTeaser_ instance = new OfferCategoryTeaser_(context);
        instance.onFinishInflate();
        return instance;
    }

    public OfferCategoryTeaser_(Context context) {
        super(context);
        init_();
    }

    public static OfferCategoryTeaser build(Context context, AttributeSet attrs) {
        OfferCategoryTeaser_ instance = new OfferCategoryTeaser_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public OfferCategoryTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }
}

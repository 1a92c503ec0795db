/*
 * Custom view that, in each constructor, sets its analytics, store data cache, view manager and
 * offers analytics fields from their singletons. It also registers itself as a view-change
 * listener on its own notifier. The first time inflation finishes, that notifier calls
 * onViewChanged, which runs the superclass init(). The static build methods construct the view and
 * then call onFinishInflate directly, so a view made in code goes through the same setup as one
 * inflated from layout XML.
 */
package com.zalrelio.zalrelio.concessionaire.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager_;
import com.zalrelio.uicore.navigation.ViewManager_;

import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcessionairesAndServicesView_
    extends ConcessionairesAndServicesView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops init() from running again if onFinishInflate is called more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ConcessionairesAndServicesView_(Context context) {
        super(context);
        init_();
    }

    public ConcessionairesAndServicesView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ConcessionairesAndServicesView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        analyticsEventController = AnalyticsEventController_.getInstance_(getContext());
        storeDataCache = StoreDataCache_.getInstance_(getContext());
        viewManager = ViewManager_.getInstance_(getContext());
        offersAnalyticsManager = OffersAnalyticsManager_.getInstance_(getContext());
        // Registration goes to the notifier made current above, which is this view's own, so only
        // this view's first onFinishInflate triggers onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Notify view listeners only on the first inflate
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static ConcessionairesAndServicesView build(Context context) {
        ConcessionairesAndServicesView_ instance = new ConcessionairesAndServicesView_(context);
        // Without this call, a view built in code never reaches onViewChanged, and init() would
        // not run.
        instance.onFinishInflate();
        return instance;
    }

    public static ConcessionairesAndServicesView build(Context context, AttributeSet attrs) {
        ConcessionairesAndServicesView_ instance = new ConcessionairesAndServicesView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ConcessionairesAndServicesView build(Context context, AttributeSet attrs, int defStyle) {
        ConcessionairesAndServicesView_ instance = new ConcessionairesAndServicesView_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after the constructor has set the fields, so init() sees them already in place.
        init();
    }

    @Override
    @SuppressWarnings("unchecked")
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}

/*
 * Adds dependency wiring and a view-ready notification to OffersTeaser. Every constructor runs
 * init_, which assigns five collaborators: navigation, CRM, bottom bar, store data cache and
 * loading animation. It then calls the parent's init() with a notifier owned by this instance
 * installed, and restores the previous notifier afterwards. The build factories construct an
 * instance and call onFinishInflate, so code-created and XML-inflated views get the same single
 * view-changed notification.
 */
package com.zalrelio.zalrelio.homescreen.offers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.crm.facade.CRMFacade_;
import com.zalrelio.zalrelio.bottombar.BottomNavigationHandler_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OffersTeaser_ extends OffersTeaser
    implements HasViews {

    /**
     * Once set, later onFinishInflate calls skip the notification and only forward to the parent.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OffersTeaser_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Same as the framework path: construct, then finish inflation so listeners on the notifier
     * are told the view exists.
     */
    public static OffersTeaser build(Context context, AttributeSet attrs, int defStyle) {
        OffersTeaser_ instance = new OffersTeaser_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // The swap must bracket init(); anything it registers on the current notifier is tied to
        // this view, not to whichever notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        viewManager = ViewManager_.getInstance_(getContext());
        crmFacade = CRMFacade_.getInstance_(getContext());
        bottomNavigationHandler = BottomNavigationHandler_.getInstance_(getContext());
        storeDataCache = StoreDataCache_.getInstance_(getContext());
        loadingAnimation = KLLoadingAnimation_.getInstance_(getContext());
        // Ordering matters: the five assignments above must come first or init() would see null
        // collaborators.
        init();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Looks up within this view's own hierarchy; returns null when no child has the id.
        return (T) findViewById(id);
    }

    public static OffersTeaser build(Context context) {
        OffersTeaser_ instance = new OffersTeaser_(context);
        instance.onFinishInflate();
        return instance;
    }

    public OffersTeaser_(Context context) {
        super(context);
        init_();
    }

    public static OffersTeaser build(Context context, AttributeSet attrs) {
        OffersTeaser_ instance = new OffersTeaser_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public OffersTeaser_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }
}

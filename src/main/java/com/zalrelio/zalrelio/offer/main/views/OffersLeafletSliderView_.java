/*
 * Adds the AndroidAnnotations hooks to OffersLeafletSliderView. Each constructor puts the instance
 * from OffersAnalyticsManager_.getInstance_ into the inherited offersAnalyticsManager field and
 * registers this instance with its own OnViewChangedNotifier. The first onFinishInflate fires that
 * notifier, so onViewChanged calls the parent's init(). No layout is inflated here. The static
 * build overloads construct an instance and then call onFinishInflate, so a view made in code has
 * run init() before it is returned.
 */
package com.zalrelio.zalrelio.offer.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OffersLeafletSliderView_
    extends OffersLeafletSliderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Each instance has its own notifier, and init_ registers only this object with it, so a
     * notification never reaches other views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public OffersLeafletSliderView_(Context context) {
        super(context);
        init_();
    }

    public static OffersLeafletSliderView build(Context context) {
        OffersLeafletSliderView_ instance = new OffersLeafletSliderView_(context);

        // Views built in code are not inflated from XML, so onFinishInflate is called here to run
        // init() before the view is handed out.
        instance.onFinishInflate();
        return instance;
    }

    public static OffersLeafletSliderView build(Context context, AttributeSet attrs) {
        OffersLeafletSliderView_ instance = new OffersLeafletSliderView_(context,
                                                                         attrs);

        instance.onFinishInflate();
        return instance;
    }

    public OffersLeafletSliderView_(Context context, AttributeSet attrs) {
        super(context,
              attrs);
        init_();
    }

    public static OffersLeafletSliderView build(Context context,
                                                AttributeSet attrs,
                                                int defStyleAttr)
    {
        OffersLeafletSliderView_ instance = new OffersLeafletSliderView_(context,
                                                                         attrs,
                                                                         defStyleAttr);

        instance.onFinishInflate();
        return instance;
    }

    public OffersLeafletSliderView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,
              attrs,
              defStyleAttr);
        init_();
    }

    /**
     * Ensures init() runs at most once through onViewChanged, even if onFinishInflate is called
     * again after build.
     */
    private boolean alreadyInflated_ = false;

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Assigned inside the constructor, before any onFinishInflate, so the analytics manager is
        // already set when init() runs through onViewChanged.
        offersAnalyticsManager = OffersAnalyticsManager_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restores the notifier that was current before the swap, so the registration above
        // affects only this instance's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Called on every invocation, outside the guard, so the superclass callback still happens
        // when init() is skipped.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // init() runs from here once per instance, on the first onFinishInflate, because
        // alreadyInflated_ blocks any later notification.
        init();
    }
}

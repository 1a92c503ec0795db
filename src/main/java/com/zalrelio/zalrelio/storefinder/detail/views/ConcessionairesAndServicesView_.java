/*
 * Extends ConcessionairesAndServicesView so that its init() runs once the view has finished
 * inflating, and so it can also be built in code. Each constructor runs init_, which fetches the
 * view manager and registers this view as a listener while its own notifier is current. The first
 * onFinishInflate call fires that notifier, which calls back into onViewChanged and from there
 * into init(). Build methods call onFinishInflate themselves, because views made with new are
 * never inflated.
 */
package com.zalrelio.zalrelio.storefinder.detail.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.uicore.navigation.ViewManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConcessionairesAndServicesView_
    extends ConcessionairesAndServicesView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the notification, and therefore init(), runs at most once however often
     * onFinishInflate is called.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ConcessionairesAndServicesView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public ConcessionairesAndServicesView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ConcessionairesAndServicesView_(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        viewManager = ViewManager_.getInstance_(getContext());
        // Registering while this view's notifier is current is what connects onFinishInflate's
        // notification to onViewChanged; after the swap back, later registrations no longer reach
        // it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ConcessionairesAndServicesView build(Context context) {
        ConcessionairesAndServicesView_ instance = new ConcessionairesAndServicesView_(context);
        // Without this call, init() would never run for a view made in code.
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

    /**
     * Notifies the view-changed listeners only on the first call.
     */
    @Override
    public void onFinishInflate() {
        // The notification comes before super.onFinishInflate, so init() runs before the
        // superclass handles the end of inflation.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after inflation, when child views can be found; viewManager was already assigned in
        // init_ during construction.
        init();
    }

}

/*
 * Subclass of StoreSearchView that sets mSettingsPersister and mTypefaceGenerator in every
 * constructor and calls afterViews when inflation finishes. init_ assigns both beans and registers
 * the instance on its own notifier. The first onFinishInflate fires that notifier, which calls
 * onViewChanged and so afterViews. No layout is inflated here, because afterViews works on the
 * child views SearchView already holds. The build overloads call onFinishInflate directly for
 * views created in code.
 */
package com.zalrelio.zalrelio.storefinder.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.uicore.util.TypefaceGenerator_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreSearchView_
    extends StoreSearchView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures afterViews, with its listener setup, runs only once even if onFinishInflate is
     * called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StoreSearchView_(Context context) {
        super(context);
        init_();
    }

    public static StoreSearchView build(Context context) {
        StoreSearchView_ instance = new StoreSearchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public StoreSearchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static StoreSearchView build(Context context, AttributeSet attrs) {
        StoreSearchView_ instance = new StoreSearchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public StoreSearchView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static StoreSearchView build(Context context, AttributeSet attrs, int defStyleAttr) {
        StoreSearchView_ instance = new StoreSearchView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The beans are assigned before the listener is registered and well before notification,
        // so afterViews finds mTypefaceGenerator set.
        mSettingsPersister = SettingsPersister_.getInstance_(getContext());
        mTypefaceGenerator = TypefaceGenerator_.getInstance_(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public void onViewChanged(HasViews hasViews) {
        // The superclass finds its own views through findViewById, so no fields are assigned here
        // before afterViews runs.
        afterViews();
    }

}

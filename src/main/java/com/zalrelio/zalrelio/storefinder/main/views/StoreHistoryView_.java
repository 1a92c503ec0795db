/*
 * Subclass of StoreHistoryView that fills its storeDataCache, settingsPersister and
 * storeHistoryAdapter fields from their getInstance_ factories during construction, then fires its
 * own view-changed notifier once when inflation finishes. Every constructor runs init_. Each
 * static build overload constructs an instance and calls onFinishInflate itself, because the
 * framework calls that method only after inflating a view from XML. No layout is inflated here,
 * unlike the item and map subclasses.
 */
package com.zalrelio.zalrelio.storefinder.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.zalrelio.storefinder.main.adapters.StoreHistoryAdapter_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreHistoryView_
    extends StoreHistoryView
    implements HasViews
{

    /**
     * Set on the first onFinishInflate so the notification fires only once, whether the call came
     * from build or from the layout inflater.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public StoreHistoryView_(Context context) {
        super(context);
        init_();
    }

    public static StoreHistoryView build(Context context) {
        StoreHistoryView_ instance = new StoreHistoryView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public StoreHistoryView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static StoreHistoryView build(Context context, AttributeSet attrs) {
        StoreHistoryView_ instance = new StoreHistoryView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public StoreHistoryView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static StoreHistoryView build(Context context, AttributeSet attrs, int defStyleAttr) {
        StoreHistoryView_ instance = new StoreHistoryView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This class's notifier is current only while the fields are assigned. The previous one,
        // returned by replaceNotifier, is put back at the end so that whatever notifier was
        // current before construction stays current afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        storeDataCache = StoreDataCache_.getInstance_(getContext());
        settingsPersister = SettingsPersister_.getInstance_(getContext());
        storeHistoryAdapter = StoreHistoryAdapter_.getInstance_(getContext(), null);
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

}

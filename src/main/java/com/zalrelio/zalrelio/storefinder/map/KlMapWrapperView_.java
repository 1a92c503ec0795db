/*
 * Subclass of KlMapWrapperView that fills storeDataCache, settingsPersister and
 * userLocationProvider from their getInstance_ factories in every constructor. On the first
 * onFinishInflate it inflates the kl_map_view layout into itself. The static build overloads
 * construct an instance and call onFinishInflate at once, for views created in code rather than
 * from XML. No listener is registered on the notifier here, and all three fields are in place
 * before the superclass's onFinishInflate runs.
 */
package com.zalrelio.zalrelio.storefinder.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalrelio.cache.StoreDataCache_;
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_;
import com.zalrelio.common.location.UserLocationProvider_;
import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KlMapWrapperView_
    extends KlMapWrapperView
    implements HasViews
{

    /**
     * Keeps the layout from being inflated, and the notifier from firing, more than once if
     * onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public KlMapWrapperView_(Context context) {
        super(context);
        init_();
    }

    public static KlMapWrapperView build(Context context) {
        KlMapWrapperView_ instance = new KlMapWrapperView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public KlMapWrapperView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static KlMapWrapperView build(Context context, AttributeSet attrs) {
        KlMapWrapperView_ instance = new KlMapWrapperView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public KlMapWrapperView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static KlMapWrapperView build(Context context, AttributeSet attrs, int defStyleAttr) {
        KlMapWrapperView_ instance = new KlMapWrapperView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This class's notifier is current only while the three fields are assigned, and the
        // previous notifier is restored at the end.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        storeDataCache = StoreDataCache_.getInstance_(getContext());
        settingsPersister = SettingsPersister_.getInstance_(getContext());
        userLocationProvider = UserLocationProvider_.getInstance_(getContext());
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
            // With this view passed as root, the layout's children are attached to it directly.
            inflate(getContext(), R.layout.kl_map_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

}

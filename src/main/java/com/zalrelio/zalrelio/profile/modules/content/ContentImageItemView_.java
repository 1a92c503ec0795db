/*
 * Injecting subclass of ContentImageItemView. The constructor fills mImageLoader, and build runs
 * onFinishInflate by hand, because a view created in code is never inflated from XML. This fires
 * the view-changed notification exactly once.
 */
package com.zalrelio.zalrelio.profile.modules.content;

import android.content.Context;
import android.view.View;

import com.zalrelio.uicore.util.ImageLoader_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContentImageItemView_ extends ContentImageItemView implements HasViews {

    /**
     * Guards the notification so that a second onFinishInflate, from the framework or from build,
     * does not fire it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public ContentImageItemView_(Context context) {
        super(context);
        init_();
    }

    public static ContentImageItemView build(Context context) {
        ContentImageItemView_ instance = new ContentImageItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier is swapped around the injection so any registration during it goes to this
        // view; no listener is registered here, so the notification in onFinishInflate has no
        // receivers.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // The null second argument is passed through to getInstance_ unchanged.
        mImageLoader = ImageLoader_.getInstance_(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({"unchecked"})
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}

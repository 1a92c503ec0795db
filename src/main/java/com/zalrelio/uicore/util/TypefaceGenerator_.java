/*
 * Lazily creates one shared TypefaceGenerator bound to the application context and loads its fonts
 * on first access.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TypefaceGenerator_ extends TypefaceGenerator {

    private static TypefaceGenerator_ instance_;

    private Context context_;
    private Object rootFragment_;

    private TypefaceGenerator_(Context context) {
        context_ = context;
    }

    private TypefaceGenerator_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static TypefaceGenerator_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the view-change notifier while constructing and restores the previous one
            // afterwards, so building the singleton registers with no active notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context rather than the caller's, so the singleton holds no
            // activity.
            instance_ = new TypefaceGenerator_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mContext = context_;
        init();
    }

}

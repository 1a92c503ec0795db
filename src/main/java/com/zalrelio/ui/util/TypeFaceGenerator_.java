package com.zalrelio.ui.util;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Keeps a single static instance for the whole process; the fonts are loaded once, when the first
 * getInstance_ call builds it.
 */
public final class TypeFaceGenerator_ extends TypeFaceGenerator {
    private static TypeFaceGenerator_ instance_;

    private Context context_;

    private TypeFaceGenerator_(Context context) {
        context_ = context;
    }

    public static TypeFaceGenerator_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new TypeFaceGenerator_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        this.context = context_;
        init();
    }
}

package com.zalrelio.ui.toolbar;

import android.content.Context;

import com.zalrelio.ui.navigation.ViewManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Singleton subclass that supplies the root context and the view manager, then runs the
 * after-inject step. Only the application context is retained.
 */
public final class ToolbarHandler_ extends ToolbarHandler {

    private static ToolbarHandler_ instance_;

    private Context context_;

    private ToolbarHandler_(Context context) {
        context_ = context;
    }

    public static ToolbarHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ToolbarHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        setContext(context_);
        setViewManager(ViewManager_.getInstance_(context_));
        afterInject();
    }
}

/*
 * Gives out one UICoreFacade for the process, built lazily from the application context on the
 * first getInstance_ call and returned on every later call.
 */
package com.zalrelio.uicore.servicelocator;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Keeps a single static instance for the whole process once the first getInstance_ call builds it.
 */
public final class UICoreFacade_
        extends UICoreFacade {

    private Context context_;

    private UICoreFacade_(Context context) {
        context_ = context;
    }

    public static UICoreFacade_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the singleton holds no activity.
            instance_ = new UICoreFacade_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static UICoreFacade_ instance_;

    private void init_() {
    }
}

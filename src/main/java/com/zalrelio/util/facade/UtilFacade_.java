/*
 * Lazily built single UtilFacade instance, shared across callers and bound to the application
 * context.
 */
package com.zalrelio.util.facade;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UtilFacade_
    extends UtilFacade {

    private static UtilFacade_ instance_;

    private Context context_;
    private Object rootFragment_;

    private UtilFacade_(Context context) {
        context_ = context;
    }

    public static UtilFacade_ getInstance_(Context context) {
        // Only the first call creates the instance; later calls return it and ignore their context
        // argument.
        if (instance_ == null) {
            // The active view-change notifier is cleared during creation and restored afterwards,
            // so init_ runs with no notifier set.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new UtilFacade_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private UtilFacade_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private void init_() {
    }

}

/*
 * Supplies the single shared ViewManager: getInstance_ builds it once and then wires in the shared
 * RemoteLogger.
 */
package com.zalrelio.uicore.navigation;

import android.content.Context;

import com.zalrelio.util.logging.RemoteLogger_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewManager_
        extends ViewManager {

    private Context context_;
    private Object rootFragment_;

    private ViewManager_(Context context) {
        context_ = context;
    }

    private ViewManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * Built from the application context rather than the caller's, with the view-change notifier
     * cleared during wiring and restored afterwards.
     */
    public static ViewManager_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ViewManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static ViewManager_ instance_;

    private void init_() {
        mRemoteLogger = (RemoteLogger_.getInstance_(context_));
    }
}

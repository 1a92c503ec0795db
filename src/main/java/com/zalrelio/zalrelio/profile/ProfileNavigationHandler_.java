/*
 * Supplies a single shared ProfileNavigationHandler subclass through getInstance_. The first call
 * builds it from the application context, and later calls return that same object. Its init_ step
 * is empty.
 */
package com.zalrelio.zalrelio.profile;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileNavigationHandler_
    extends ProfileNavigationHandler
{

    private Context context_;
    private Object rootFragment_;

    private static ProfileNavigationHandler_ instance_;

    private ProfileNavigationHandler_(Context context) {
        context_ = context;
        rootFragment_ = null;
    }

    private ProfileNavigationHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static ProfileNavigationHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is set to null while the instance is built, and the
            // previous notifier is put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's context, because the
            // instance lives as long as the process.
            instance_ = new ProfileNavigationHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}

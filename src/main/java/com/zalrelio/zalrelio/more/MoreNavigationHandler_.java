/*
 * Lazily creates one process-wide MoreNavigationHandler and injects its MenuConfigurator from the
 * application context. The first getInstance_ call decides the instance, and every later call
 * returns that same object whatever context it passes.
 */
package com.zalrelio.zalrelio.more;

import android.content.Context;

import com.zalrelio.zalrelio.view.root.MenuConfigurator_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoreNavigationHandler_
    extends MoreNavigationHandler
{

    private Context context_;
    private Object rootFragment_;
    /**
     * Holds the single instance; it is null until the first getInstance_ call.
     */
    private static MoreNavigationHandler_ instance_;

    private MoreNavigationHandler_(Context context) {
        context_ = context;
    }

    public static MoreNavigationHandler_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is cleared while the singleton is built, so nothing created
            // here registers on a fragment's notifier that happens to be installed.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the long-lived instance never holds the
            // context that was passed in, which may be an activity.
            instance_ = new MoreNavigationHandler_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mMenuConfigurator = MenuConfigurator_.getInstance_(context_);
    }

    private MoreNavigationHandler_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

}

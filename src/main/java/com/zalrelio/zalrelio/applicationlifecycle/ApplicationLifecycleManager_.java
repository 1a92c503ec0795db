/*
 * Holds one process-wide ApplicationLifecycleManager whose constructor receives the shared
 * snackbar, version-check, analytics, loading-animation, performance, Adjust and view-manager
 * singletons. getInstance_ builds it on the first call and returns that same object on every later
 * call, whatever context is passed then.
 */
package com.zalrelio.zalrelio.applicationlifecycle;

import android.content.Context;

import com.zalrelio.common.performance.FirebasePerformanceManager_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.navigation.ViewManager_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;
import com.zalrelio.uicore.snackbar.VersionCheckManagerImplManager_;

import zalrelio.com.analytics.adjust.AdjustEventTrackingManager_;
import zalrelio.com.analytics.analytics.AnalyticsEventController_;

import org.androidannotations.api.view.OnViewChangedNotifier;

final public class ApplicationLifecycleManager_
    extends ApplicationLifecycleManager
{

    private static ApplicationLifecycleManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ApplicationLifecycleManager_(Context context) {
        super(KSnackbarManager_.getInstance_(context), VersionCheckManagerImplManager_.getInstance_(context),
                AnalyticsEventController_.getInstance_(context), KLLoadingAnimation_.getInstance_(context),
                FirebasePerformanceManager_.getInstance_(context), AdjustEventTrackingManager_.getInstance_(context),
                ViewManager_.getInstance_(context));
        context_ = context;
    }

    private ApplicationLifecycleManager_(Context context, Object rootFragment) {
        this(context);
        rootFragment_ = rootFragment;
    }

    public static ApplicationLifecycleManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // No view-change notifier is current while the instance and its dependencies are
            // built. The caller's notifier, such as the one ConsentBannerActivity_.onCreate
            // installs, is put back afterwards, so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is used instead of the caller's, so this long-lived instance
            // keeps no activity reachable.
            instance_ = new ApplicationLifecycleManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Each dependency comes from its own singleton (the constructor), so every caller shares the same
     * snackbar, version check, analytics, loading, performance, Adjust and view manager instances.
     */
    private void init_() {
    }

}

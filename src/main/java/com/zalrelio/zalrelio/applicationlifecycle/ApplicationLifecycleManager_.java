package com.zalrelio.zalrelio.applicationlifecycle;

import android.content.Context;

import com.zalrelio.common.performance.FirebasePerformanceManager_;
import com.zalrelio.consentbanner.data.PrivacySettingsManager_;
import com.zalrelio.uicore.loading.KLLoadingAnimation_;
import com.zalrelio.uicore.snackbar.KSnackbarManager_;

import zalrelio.com.business.analytics.AnalyticsEventControllerProvider;

import org.androidannotations.api.view.OnViewChangedNotifier;

final public class ApplicationLifecycleManager_
    extends ApplicationLifecycleManager
{

    /**
     * Lazily created process-wide singleton; the check-then-assign in getInstance_ has no locking,
     * so callers are expected to come from one thread.
     */
    private static ApplicationLifecycleManager_ instance_;
    private Context context_;
    private Object rootFragment_;

    private ApplicationLifecycleManager_(Context context) {
        context_ = context;
    }

    private ApplicationLifecycleManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    /**
     * The application context is stored, never the caller's, so an activity passed here is not
     * kept alive by the singleton.
     */
    public static ApplicationLifecycleManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is cleared while the bean is built so its injection does not
            // register with whichever activity is currently inflating, and the previous one is
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ApplicationLifecycleManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Each dependency comes from its own singleton or provider, so every caller shares the same
     * snackbar, analytics, loading, performance and privacy instances.
     */
    private void init_() {
        mSnackBarManager = KSnackbarManager_.getInstance_(context_);
        mAnalyticsEventController = AnalyticsEventControllerProvider.getAnalyticsEventController(context_);
        mKlLoadingAnimation = KLLoadingAnimation_.getInstance_(context_);
        mFirebasePerformanceManager = FirebasePerformanceManager_.getInstance_(context_);
        mPrivacySettingsManager = PrivacySettingsManager_.getInstance_(context_);
    }

}

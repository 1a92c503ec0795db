/*
 * Hilt module installed in the singleton component that builds ApplicationLifecycleManager from
 * its seven injected collaborators. The provider has no scope annotation, so each injection
 * request produces a new manager. Code that registers it as a callback and later unregisters it
 * must therefore keep hold of the same instance.
 */
package com.zalrelio.zalrelio.applicationlifecycle

import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.uicore.loading.KLLoadingAnimation
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.snackbar.VersionCheckManager

import zalrelio.com.analytics.adjust.AdjustEventTrackingManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ApplicationLifecycleModule {

    @Provides
    fun provideApplicationLifecycleManager(
            snackBarManager: KSnackbarManager,
            versionCheckManager: VersionCheckManager,
            analyticsEventController: AnalyticsEventController,
            loadingAnimation: KLLoadingAnimation,
            firebasePerformanceManager: FirebasePerformanceManager,
            adjustEventTrackingManager: AdjustEventTrackingManager,
            viewManager: ViewManager): ApplicationLifecycleManager {
        // The parameters are positional and follow the constructor order: snackbar, version check,
        // analytics, loading animation, performance, Adjust tracking, view manager.
        return ApplicationLifecycleManager(snackBarManager, versionCheckManager,
                analyticsEventController, loadingAnimation, firebasePerformanceManager,
                adjustEventTrackingManager, viewManager)
    }
}

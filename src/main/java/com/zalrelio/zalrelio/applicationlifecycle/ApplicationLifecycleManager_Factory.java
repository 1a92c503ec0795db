/*
 * Builds ApplicationLifecycleManager objects from seven providers: snackbar, version check,
 * analytics, loading animation, Firebase performance, Adjust tracking and view management. The
 * constructor and both create overloads only store providers. get() pulls one value from each
 * provider in declaration order and hands them to newInstance, which calls the
 * ApplicationLifecycleManager constructor directly. No instance is kept, so every get() returns a
 * new manager.
 */
package com.zalrelio.zalrelio.applicationlifecycle;

import com.zalrelio.common.performance.FirebasePerformanceManager;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.snackbar.KSnackbarManager;
import com.zalrelio.uicore.snackbar.VersionCheckManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.adjust.AdjustEventTrackingManager;
import zalrelio.com.analytics.analytics.AnalyticsEventController;

/**
 * All seven fields are final and set once, so a given factory always builds from the same
 * providers.
 */
public final class ApplicationLifecycleManager_Factory implements Factory<ApplicationLifecycleManager> {
  private final Provider<KSnackbarManager> snackBarManagerProvider;

  private final Provider<VersionCheckManager> versionCheckManagerProvider;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  private final Provider<KLLoadingAnimation> loadingAnimationProvider;

  private final Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider;

  private final Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider;

  private final Provider<ViewManager> viewManagerProvider;

  /**
   * Stores the seven providers without calling or null-checking them, so no dependency is created
   * until get().
   */
  public ApplicationLifecycleManager_Factory(Provider<KSnackbarManager> snackBarManagerProvider,
      Provider<VersionCheckManager> versionCheckManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<KLLoadingAnimation> loadingAnimationProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      Provider<ViewManager> viewManagerProvider) {
    this.snackBarManagerProvider = snackBarManagerProvider;
    this.versionCheckManagerProvider = versionCheckManagerProvider;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.loadingAnimationProvider = loadingAnimationProvider;
    this.firebasePerformanceManagerProvider = firebasePerformanceManagerProvider;
    this.adjustEventTrackingManagerProvider = adjustEventTrackingManagerProvider;
    this.viewManagerProvider = viewManagerProvider;
  }

  /**
   * The provider get() calls run left to right, from snackBarManagerProvider to
   * viewManagerProvider. If one throws, the rest are skipped and no manager is built.
   */
  @Override
  public ApplicationLifecycleManager get() {
    return newInstance(snackBarManagerProvider.get(), versionCheckManagerProvider.get(), analyticsEventControllerProvider.get(), loadingAnimationProvider.get(), firebasePerformanceManagerProvider.get(), adjustEventTrackingManagerProvider.get(), viewManagerProvider.get());
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider so that every field holds the
   * same provider type.
   */
  public static ApplicationLifecycleManager_Factory create(
      javax.inject.Provider<KSnackbarManager> snackBarManagerProvider,
      javax.inject.Provider<VersionCheckManager> versionCheckManagerProvider,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider,
      javax.inject.Provider<KLLoadingAnimation> loadingAnimationProvider,
      javax.inject.Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      javax.inject.Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider) {
    return new ApplicationLifecycleManager_Factory(Providers.asDaggerProvider(snackBarManagerProvider), Providers.asDaggerProvider(versionCheckManagerProvider), Providers.asDaggerProvider(analyticsEventControllerProvider), Providers.asDaggerProvider(loadingAnimationProvider), Providers.asDaggerProvider(firebasePerformanceManagerProvider), Providers.asDaggerProvider(adjustEventTrackingManagerProvider), Providers.asDaggerProvider(viewManagerProvider));
  }

  /**
   * Takes dagger.internal.Provider instances and stores them as given, without adapting.
   */
  public static ApplicationLifecycleManager_Factory create(
      Provider<KSnackbarManager> snackBarManagerProvider,
      Provider<VersionCheckManager> versionCheckManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<KLLoadingAnimation> loadingAnimationProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      Provider<ViewManager> viewManagerProvider) {
    return new ApplicationLifecycleManager_Factory(snackBarManagerProvider, versionCheckManagerProvider, analyticsEventControllerProvider, loadingAnimationProvider, firebasePerformanceManagerProvider, adjustEventTrackingManagerProvider, viewManagerProvider);
  }

  /**
   * Constructs a manager straight from its seven dependencies, forwarding them in parameter order
   * with no null checks. get() also goes through here, so the constructor call lives in one place.
   */
  public static ApplicationLifecycleManager newInstance(KSnackbarManager snackBarManager,
      VersionCheckManager versionCheckManager,
      AnalyticsEventController analyticsEventController, KLLoadingAnimation loadingAnimation,
      FirebasePerformanceManager firebasePerformanceManager,
      AdjustEventTrackingManager adjustEventTrackingManager, ViewManager viewManager) {
    return new ApplicationLifecycleManager(snackBarManager, versionCheckManager, analyticsEventController, loadingAnimation, firebasePerformanceManager, adjustEventTrackingManager, viewManager);
  }
}

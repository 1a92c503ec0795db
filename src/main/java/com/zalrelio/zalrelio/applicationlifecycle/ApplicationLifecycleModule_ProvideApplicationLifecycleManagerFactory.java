/*
 * Supplies ApplicationLifecycleManager objects by calling provideApplicationLifecycleManager on an
 * ApplicationLifecycleModule instance rather than a constructor. It takes the module plus the same
 * seven dependencies, in the same order, as ApplicationLifecycleManager_Factory. get() pulls one
 * value from each provider and passes them, with the stored module, to the static
 * provideApplicationLifecycleManager, which rejects a null result. How many managers exist depends
 * on what the module method returns, since this class keeps none.
 */
package com.zalrelio.zalrelio.applicationlifecycle;

import com.zalrelio.common.performance.FirebasePerformanceManager;
import com.zalrelio.uicore.loading.KLLoadingAnimation;
import com.zalrelio.uicore.navigation.ViewManager;
import com.zalrelio.uicore.snackbar.KSnackbarManager;
import com.zalrelio.uicore.snackbar.VersionCheckManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import zalrelio.com.analytics.adjust.AdjustEventTrackingManager;
import zalrelio.com.analytics.analytics.AnalyticsEventController;

public final class ApplicationLifecycleModule_ProvideApplicationLifecycleManagerFactory implements Factory<ApplicationLifecycleManager> {
  /**
   * The module whose method does the actual building. It is stored once and reused on every get(),
   * and it is not null-checked, so a null module fails with a NullPointerException on the first
   * get().
   */
  private final ApplicationLifecycleModule module;

  private final Provider<KSnackbarManager> snackBarManagerProvider;

  private final Provider<VersionCheckManager> versionCheckManagerProvider;

  private final Provider<AnalyticsEventController> analyticsEventControllerProvider;

  private final Provider<KLLoadingAnimation> loadingAnimationProvider;

  private final Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider;

  private final Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider;

  private final Provider<ViewManager> viewManagerProvider;

  /**
   * Only stores the module and the providers. No provider is called until get().
   */
  public ApplicationLifecycleModule_ProvideApplicationLifecycleManagerFactory(
      ApplicationLifecycleModule module, Provider<KSnackbarManager> snackBarManagerProvider,
      Provider<VersionCheckManager> versionCheckManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<KLLoadingAnimation> loadingAnimationProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      Provider<ViewManager> viewManagerProvider) {
    this.module = module;
    this.snackBarManagerProvider = snackBarManagerProvider;
    this.versionCheckManagerProvider = versionCheckManagerProvider;
    this.analyticsEventControllerProvider = analyticsEventControllerProvider;
    this.loadingAnimationProvider = loadingAnimationProvider;
    this.firebasePerformanceManagerProvider = firebasePerformanceManagerProvider;
    this.adjustEventTrackingManagerProvider = adjustEventTrackingManagerProvider;
    this.viewManagerProvider = viewManagerProvider;
  }

  /**
   * Provider calls run left to right. If one throws, the module method is never reached and
   * nothing is returned.
   */
  @Override
  public ApplicationLifecycleManager get() {
    return provideApplicationLifecycleManager(module, snackBarManagerProvider.get(), versionCheckManagerProvider.get(), analyticsEventControllerProvider.get(), loadingAnimationProvider.get(), firebasePerformanceManagerProvider.get(), adjustEventTrackingManagerProvider.get(), viewManagerProvider.get());
  }

  /**
   * Variant for javax.inject providers: each is wrapped by Providers.asDaggerProvider, while the
   * module is passed through unchanged.
   */
  public static ApplicationLifecycleModule_ProvideApplicationLifecycleManagerFactory create(
      ApplicationLifecycleModule module,
      javax.inject.Provider<KSnackbarManager> snackBarManagerProvider,
      javax.inject.Provider<VersionCheckManager> versionCheckManagerProvider,
      javax.inject.Provider<AnalyticsEventController> analyticsEventControllerProvider,
      javax.inject.Provider<KLLoadingAnimation> loadingAnimationProvider,
      javax.inject.Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      javax.inject.Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider) {
    return new ApplicationLifecycleModule_ProvideApplicationLifecycleManagerFactory(module, Providers.asDaggerProvider(snackBarManagerProvider), Providers.asDaggerProvider(versionCheckManagerProvider), Providers.asDaggerProvider(analyticsEventControllerProvider), Providers.asDaggerProvider(loadingAnimationProvider), Providers.asDaggerProvider(firebasePerformanceManagerProvider), Providers.asDaggerProvider(adjustEventTrackingManagerProvider), Providers.asDaggerProvider(viewManagerProvider));
  }

  /**
   * Variant for providers that are already dagger.internal.Provider instances, which are stored
   * without wrapping.
   */
  public static ApplicationLifecycleModule_ProvideApplicationLifecycleManagerFactory create(
      ApplicationLifecycleModule module, Provider<KSnackbarManager> snackBarManagerProvider,
      Provider<VersionCheckManager> versionCheckManagerProvider,
      Provider<AnalyticsEventController> analyticsEventControllerProvider,
      Provider<KLLoadingAnimation> loadingAnimationProvider,
      Provider<FirebasePerformanceManager> firebasePerformanceManagerProvider,
      Provider<AdjustEventTrackingManager> adjustEventTrackingManagerProvider,
      Provider<ViewManager> viewManagerProvider) {
    return new ApplicationLifecycleModule_ProvideApplicationLifecycleManagerFactory(module, snackBarManagerProvider, versionCheckManagerProvider, analyticsEventControllerProvider, loadingAnimationProvider, firebasePerformanceManagerProvider, adjustEventTrackingManagerProvider, viewManagerProvider);
  }

  /**
   * Static, so a caller holding a module and the seven dependencies can get a manager without any
   * provider. get() uses it too, so both paths apply the same null check.
   */
  public static ApplicationLifecycleManager provideApplicationLifecycleManager(
      ApplicationLifecycleModule instance, KSnackbarManager snackBarManager,
      VersionCheckManager versionCheckManager,
      AnalyticsEventController analyticsEventController, KLLoadingAnimation loadingAnimation,
      FirebasePerformanceManager firebasePerformanceManager,
      AdjustEventTrackingManager adjustEventTrackingManager, ViewManager viewManager) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null, so callers of get() never receive a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationLifecycleManager(snackBarManager, versionCheckManager, analyticsEventController, loadingAnimation, firebasePerformanceManager, adjustEventTrackingManager, viewManager));
  }
}

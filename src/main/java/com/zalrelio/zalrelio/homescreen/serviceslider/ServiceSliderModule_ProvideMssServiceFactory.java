/*
 * Builds MSSService instances for Dagger from a StoreDataCache, a ViewManager, an
 * MSSEntryNavigationHelper, a LoginHelper and three KScan-related use cases:
 * IsKScanDZEnabledUseCaseI, GetNumberOfItemsInCartUseCase and ShouldResetCartUseCase. Construction
 * through the constructor or either create overload only stores the module and seven providers.
 * get() resolves all seven at call time and passes them through the static provideMssService
 * helper to ServiceSliderModule.provideMssService. That helper also guards against a null result.
 * No result is cached here, so each get() call reaches the module again.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.kscan.usecases.cart.GetNumberOfItemsInCartUseCase;
import com.zalrelio.kscan.usecases.cart.reset.ShouldResetCartUseCase;
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServiceSliderModule_ProvideMssServiceFactory implements Factory<MSSService> {
  /**
   * Module holding provideMssService. Every get() call on this factory invokes that same instance.
   */
  private final ServiceSliderModule module;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * Yields an IsKScanDZEnabledUseCaseI. It is passed to the module's isKScanDZEnabledUseCase
   * parameter.
   */
  private final Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseIProvider;

  private final Provider<GetNumberOfItemsInCartUseCase> getNumberOfItemsInCartUseCaseProvider;

  private final Provider<ShouldResetCartUseCase> shouldResetCartUseCaseProvider;

  /**
   * Stores the seven providers without resolving them. Resolution is deferred to get(), so the
   * constructor never triggers dependency creation.
   */
  public ServiceSliderModule_ProvideMssServiceFactory(ServiceSliderModule module,
      Provider<StoreDataCache> storeDataCacheProvider, Provider<ViewManager> viewManagerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseIProvider,
      Provider<GetNumberOfItemsInCartUseCase> getNumberOfItemsInCartUseCaseProvider,
      Provider<ShouldResetCartUseCase> shouldResetCartUseCaseProvider) {
    this.module = module;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.mssEntryNavigationHelperProvider = mssEntryNavigationHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.isKScanDZEnabledUseCaseIProvider = isKScanDZEnabledUseCaseIProvider;
    this.getNumberOfItemsInCartUseCaseProvider = getNumberOfItemsInCartUseCaseProvider;
    this.shouldResetCartUseCaseProvider = shouldResetCartUseCaseProvider;
  }

  @Override
  public MSSService get() {
    // The seven providers are resolved left to right in the module method's parameter order. A
    // failure in any of them propagates out of get() before the module is called.
    return provideMssService(module, storeDataCacheProvider.get(), viewManagerProvider.get(), mssEntryNavigationHelperProvider.get(), loginHelperProvider.get(), isKScanDZEnabledUseCaseIProvider.get(), getNumberOfItemsInCartUseCaseProvider.get(), shouldResetCartUseCaseProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider. The fields then
   * always hold dagger.internal.Provider.
   */
  public static ServiceSliderModule_ProvideMssServiceFactory create(ServiceSliderModule module,
      javax.inject.Provider<StoreDataCache> storeDataCacheProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseIProvider,
      javax.inject.Provider<GetNumberOfItemsInCartUseCase> getNumberOfItemsInCartUseCaseProvider,
      javax.inject.Provider<ShouldResetCartUseCase> shouldResetCartUseCaseProvider) {
    return new ServiceSliderModule_ProvideMssServiceFactory(module, Providers.asDaggerProvider(storeDataCacheProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(mssEntryNavigationHelperProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(isKScanDZEnabledUseCaseIProvider), Providers.asDaggerProvider(getNumberOfItemsInCartUseCaseProvider), Providers.asDaggerProvider(shouldResetCartUseCaseProvider));
  }

  /**
   * Accepts dagger.internal.Provider instances and stores them unchanged. No wrapping is applied.
   */
  public static ServiceSliderModule_ProvideMssServiceFactory create(ServiceSliderModule module,
      Provider<StoreDataCache> storeDataCacheProvider, Provider<ViewManager> viewManagerProvider,
      Provider<MSSEntryNavigationHelper> mssEntryNavigationHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<IsKScanDZEnabledUseCaseI> isKScanDZEnabledUseCaseIProvider,
      Provider<GetNumberOfItemsInCartUseCase> getNumberOfItemsInCartUseCaseProvider,
      Provider<ShouldResetCartUseCase> shouldResetCartUseCaseProvider) {
    return new ServiceSliderModule_ProvideMssServiceFactory(module, storeDataCacheProvider, viewManagerProvider, mssEntryNavigationHelperProvider, loginHelperProvider, isKScanDZEnabledUseCaseIProvider, getNumberOfItemsInCartUseCaseProvider, shouldResetCartUseCaseProvider);
  }

  /**
   * Builds the service from instances the caller already holds, bypassing providers. get() routes
   * through here as well.
   */
  public static MSSService provideMssService(ServiceSliderModule instance,
      StoreDataCache storeDataCache, ViewManager viewManager,
      MSSEntryNavigationHelper mssEntryNavigationHelper, LoginHelper loginHelper,
      IsKScanDZEnabledUseCaseI isKScanDZEnabledUseCase,
      GetNumberOfItemsInCartUseCase getNumberOfItemsInCartUseCase,
      ShouldResetCartUseCase shouldResetCartUseCase) {
    // A null return from the module's provideMssService makes checkNotNullFromProvides throw a
    // NullPointerException. Otherwise the module's result is returned directly.
    return Preconditions.checkNotNullFromProvides(instance.provideMssService(storeDataCache, viewManager, mssEntryNavigationHelper, loginHelper, isKScanDZEnabledUseCase, getNumberOfItemsInCartUseCase, shouldResetCartUseCase));
  }
}

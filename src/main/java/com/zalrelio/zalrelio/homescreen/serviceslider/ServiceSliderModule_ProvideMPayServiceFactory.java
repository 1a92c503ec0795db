/*
 * Builds MPayService instances for Dagger from thirteen dependencies, among them a Context,
 * navigation and view helpers, PrivaTra consent components, MPayStatusProvider, FeaturesManager,
 * an MPayServiceViewModel, LoginHelper and CustomerCardFragmentsFactory. The constructor and both
 * create overloads only record the module and the thirteen providers. Each get() call resolves
 * every provider at that moment and forwards the instances, in a fixed order, to
 * ServiceSliderModule.provideMPayService through the static helper. Because every parameter has a
 * distinct type, passing arguments in the wrong order fails to compile instead of silently
 * swapping dependencies. A null result from the module is rejected before it is returned.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider;

import android.content.Context;

import com.zalrelio.cache.StoreDataCache;
import com.zalrelio.common.facade.privatra.PrivaTraDialogHolderInterface;
import com.zalrelio.common.facade.privatra.PrivaTraManager;
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager;
import com.zalrelio.common.facade.privatra.remote_config.GetPrivaTraMarketingOverlayVisibilityUseCase;
import com.zalrelio.common.facade.mpay.MPayStatusProvider;
import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory;
import com.zalrelio.zalrelio.login.LoginHelper;
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ServiceSliderModule_ProvideMPayServiceFactory implements Factory<MPayService> {
  /**
   * Module that performs the actual construction. It is shared by every get() call on this
   * factory.
   */
  private final ServiceSliderModule module;

  /**
   * Supplies the android.content.Context passed first to the module method. What kind of Context
   * it yields is decided by the graph, not by this class.
   */
  private final Provider<Context> contextProvider;

  /**
   * Provider of MPayNavigationHelper. It is stored under this name and passed to the module's
   * screenNavigator parameter.
   */
  private final Provider<MPayNavigationHelper> screenNavigatorProvider;

  private final Provider<StoreDataCache> storeDataCacheProvider;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<PrivaTraManager> privaTraManagerProvider;

  private final Provider<GetPrivaTraMarketingOverlayVisibilityUseCase> getPrivaTraMarketingOverlayVisibilityUseCaseProvider;

  /**
   * Despite the name, this field is a Provider whose get() yields an MPayStatusProvider instance.
   * It is not itself the status provider.
   */
  private final Provider<MPayStatusProvider> mPayStatusProvider;

  private final Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<PrivaTraDialogHolderInterface> privaTraDialogHolderInterfaceProvider;

  /**
   * Resolved on each get() like the others, so how many MPayServiceViewModel instances exist
   * depends on how the graph binds that type.
   */
  private final Provider<MPayServiceViewModel> mPayServiceViewModelProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider;

  /**
   * Only stores the references. No provider is called here, which keeps construction cheap and
   * allows the factory to be created before its dependencies can be resolved.
   */
  public ServiceSliderModule_ProvideMPayServiceFactory(ServiceSliderModule module,
      Provider<Context> contextProvider,
      Provider<MPayNavigationHelper> screenNavigatorProvider,
      Provider<StoreDataCache> storeDataCacheProvider, Provider<ViewManager> viewManagerProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<GetPrivaTraMarketingOverlayVisibilityUseCase> getPrivaTraMarketingOverlayVisibilityUseCaseProvider,
      Provider<MPayStatusProvider> mPayStatusProvider,
      Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<PrivaTraDialogHolderInterface> privaTraDialogHolderInterfaceProvider,
      Provider<MPayServiceViewModel> mPayServiceViewModelProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.storeDataCacheProvider = storeDataCacheProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.privaTraManagerProvider = privaTraManagerProvider;
    this.getPrivaTraMarketingOverlayVisibilityUseCaseProvider = getPrivaTraMarketingOverlayVisibilityUseCaseProvider;
    this.mPayStatusProvider = mPayStatusProvider;
    this.privaTraAnalyticsManagerProvider = privaTraAnalyticsManagerProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.privaTraDialogHolderInterfaceProvider = privaTraDialogHolderInterfaceProvider;
    this.mPayServiceViewModelProvider = mPayServiceViewModelProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.customerCardFragmentsFactoryProvider = customerCardFragmentsFactoryProvider;
  }

  @Override
  public MPayService get() {
    // Thirteen provider calls are made, one per dependency, in the same order as
    // provideMPayService's parameters. An exception from any one of them aborts the whole call,
    // and no MPayService is built.
    return provideMPayService(module, contextProvider.get(), screenNavigatorProvider.get(), storeDataCacheProvider.get(), viewManagerProvider.get(), privaTraManagerProvider.get(), getPrivaTraMarketingOverlayVisibilityUseCaseProvider.get(), mPayStatusProvider.get(), privaTraAnalyticsManagerProvider.get(), featuresManagerProvider.get(), privaTraDialogHolderInterfaceProvider.get(), mPayServiceViewModelProvider.get(), loginHelperProvider.get(), customerCardFragmentsFactoryProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each of the thirteen is adapted with
   * Providers.asDaggerProvider so that the stored fields share one Provider type.
   */
  public static ServiceSliderModule_ProvideMPayServiceFactory create(ServiceSliderModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MPayNavigationHelper> screenNavigatorProvider,
      javax.inject.Provider<StoreDataCache> storeDataCacheProvider,
      javax.inject.Provider<ViewManager> viewManagerProvider,
      javax.inject.Provider<PrivaTraManager> privaTraManagerProvider,
      javax.inject.Provider<GetPrivaTraMarketingOverlayVisibilityUseCase> getPrivaTraMarketingOverlayVisibilityUseCaseProvider,
      javax.inject.Provider<MPayStatusProvider> mPayStatusProvider,
      javax.inject.Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<PrivaTraDialogHolderInterface> privaTraDialogHolderInterfaceProvider,
      javax.inject.Provider<MPayServiceViewModel> mPayServiceViewModelProvider,
      javax.inject.Provider<LoginHelper> loginHelperProvider,
      javax.inject.Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider) {
    return new ServiceSliderModule_ProvideMPayServiceFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(screenNavigatorProvider), Providers.asDaggerProvider(storeDataCacheProvider), Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(privaTraManagerProvider), Providers.asDaggerProvider(getPrivaTraMarketingOverlayVisibilityUseCaseProvider), Providers.asDaggerProvider(mPayStatusProvider), Providers.asDaggerProvider(privaTraAnalyticsManagerProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(privaTraDialogHolderInterfaceProvider), Providers.asDaggerProvider(mPayServiceViewModelProvider), Providers.asDaggerProvider(loginHelperProvider), Providers.asDaggerProvider(customerCardFragmentsFactoryProvider));
  }

  /**
   * Overload taking dagger.internal.Provider directly. The providers are stored unchanged, with no
   * adaptation step.
   */
  public static ServiceSliderModule_ProvideMPayServiceFactory create(ServiceSliderModule module,
      Provider<Context> contextProvider, Provider<MPayNavigationHelper> screenNavigatorProvider,
      Provider<StoreDataCache> storeDataCacheProvider, Provider<ViewManager> viewManagerProvider,
      Provider<PrivaTraManager> privaTraManagerProvider,
      Provider<GetPrivaTraMarketingOverlayVisibilityUseCase> getPrivaTraMarketingOverlayVisibilityUseCaseProvider,
      Provider<MPayStatusProvider> mPayStatusProvider,
      Provider<PrivaTraAnalyticsManager> privaTraAnalyticsManagerProvider,
      Provider<FeaturesManager> featuresManagerProvider,
      Provider<PrivaTraDialogHolderInterface> privaTraDialogHolderInterfaceProvider,
      Provider<MPayServiceViewModel> mPayServiceViewModelProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CustomerCardFragmentsFactory> customerCardFragmentsFactoryProvider) {
    return new ServiceSliderModule_ProvideMPayServiceFactory(module, contextProvider, screenNavigatorProvider, storeDataCacheProvider, viewManagerProvider, privaTraManagerProvider, getPrivaTraMarketingOverlayVisibilityUseCaseProvider, mPayStatusProvider, privaTraAnalyticsManagerProvider, featuresManagerProvider, privaTraDialogHolderInterfaceProvider, mPayServiceViewModelProvider, loginHelperProvider, customerCardFragmentsFactoryProvider);
  }

  /**
   * Static form of the provision. Callers holding all thirteen instances can use it without a
   * factory, and get() delegates to it so that both paths share the null check.
   */
  public static MPayService provideMPayService(ServiceSliderModule instance, Context context,
      MPayNavigationHelper screenNavigator, StoreDataCache storeDataCache,
      ViewManager viewManager, PrivaTraManager privaTraManager,
      GetPrivaTraMarketingOverlayVisibilityUseCase getPrivaTraMarketingOverlayVisibilityUseCase,
      MPayStatusProvider mPayStatusProvider, PrivaTraAnalyticsManager privaTraAnalyticsManager,
      FeaturesManager featuresManager, PrivaTraDialogHolderInterface privaTraDialogHolderInterface,
      MPayServiceViewModel mPayServiceViewModel, LoginHelper loginHelper,
      CustomerCardFragmentsFactory customerCardFragmentsFactory) {
    // If the module's provideMPayService returns null, checkNotNullFromProvides throws a
    // NullPointerException. A non-null service is returned as is, without copying.
    return Preconditions.checkNotNullFromProvides(instance.provideMPayService(context, screenNavigator, storeDataCache, viewManager, privaTraManager, getPrivaTraMarketingOverlayVisibilityUseCase, mPayStatusProvider, privaTraAnalyticsManager, featuresManager, privaTraDialogHolderInterface, mPayServiceViewModel, loginHelper, customerCardFragmentsFactory));
  }
}

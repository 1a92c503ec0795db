/*
 * Builds an MSSEntryNavigationHelper for the dependency graph by pulling one value from each of
 * five providers and handing them, with the module instance, to the module's own provide method.
 * The create overloads build a factory from either provider type, get resolves the dependencies
 * and delegates to the static provide method, and that static method can also be called directly
 * with already-resolved values. A null result from the module is rejected rather than returned.
 */
package com.zalrelio.mss.ui.navigation;

import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsManager;
import com.zalrelio.mss.ui.helper.MSSLocationHelper;
import com.zalrelio.mss.usecases.BasketProvider;
import com.zalrelio.uicore.navigation.ViewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the MSSEntryNavigationHelper binding from NavigationModule; the five providers are read
 * again on each call.
 */
public final class NavigationModule_ProvideMSSEntryNavigationHelperFactory implements Factory<MSSEntryNavigationHelper> {
  /**
   * The module whose instance method actually builds the helper; the static provide method
   * receives it as its first argument.
   */
  private final NavigationModule module;

  private final Provider<ViewManager> viewManagerProvider;

  private final Provider<BasketProvider> basketProviderProvider;

  private final Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider;

  private final Provider<MSSLocationHelper> mssLocationHelperProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  /**
   * Only stores its arguments: no provider is called here, so building the factory does not
   * resolve any dependency.
   */
  public NavigationModule_ProvideMSSEntryNavigationHelperFactory(NavigationModule module, Provider<ViewManager> viewManagerProvider, Provider<BasketProvider> basketProviderProvider, Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider, Provider<MSSLocationHelper> mssLocationHelperProvider, Provider<FeaturesManager> featuresManagerProvider) {
    this.module = module;
    this.viewManagerProvider = viewManagerProvider;
    this.basketProviderProvider = basketProviderProvider;
    this.mssTermsAndConditionsManagerProvider = mssTermsAndConditionsManagerProvider;
    this.mssLocationHelperProvider = mssLocationHelperProvider;
    this.featuresManagerProvider = featuresManagerProvider;
  }

  @Override
  public MSSEntryNavigationHelper get() {
    // The providers are called in parameter order on every call and nothing is cached here, so
    // whether instances are shared depends only on the providers passed in.
    return provideMSSEntryNavigationHelper(module, viewManagerProvider.get(), basketProviderProvider.get(), mssTermsAndConditionsManagerProvider.get(), mssLocationHelperProvider.get(), featuresManagerProvider.get());
  }

  /**
   * Adapts each javax.inject provider through Providers.asDaggerProvider so that every field holds
   * the Dagger Provider type.
   */
  public static NavigationModule_ProvideMSSEntryNavigationHelperFactory create(NavigationModule module, javax.inject.Provider<ViewManager> viewManagerProvider, javax.inject.Provider<BasketProvider> basketProviderProvider, javax.inject.Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider, javax.inject.Provider<MSSLocationHelper> mssLocationHelperProvider, javax.inject.Provider<FeaturesManager> featuresManagerProvider) {
    return new NavigationModule_ProvideMSSEntryNavigationHelperFactory(module, Providers.asDaggerProvider(viewManagerProvider), Providers.asDaggerProvider(basketProviderProvider), Providers.asDaggerProvider(mssTermsAndConditionsManagerProvider), Providers.asDaggerProvider(mssLocationHelperProvider), Providers.asDaggerProvider(featuresManagerProvider));
  }

  /**
   * Uses the Dagger providers as given, with no wrapping.
   */
  public static NavigationModule_ProvideMSSEntryNavigationHelperFactory create(NavigationModule module, Provider<ViewManager> viewManagerProvider, Provider<BasketProvider> basketProviderProvider, Provider<MSSTermsAndConditionsManager> mssTermsAndConditionsManagerProvider, Provider<MSSLocationHelper> mssLocationHelperProvider, Provider<FeaturesManager> featuresManagerProvider) {
    return new NavigationModule_ProvideMSSEntryNavigationHelperFactory(module, viewManagerProvider, basketProviderProvider, mssTermsAndConditionsManagerProvider, mssLocationHelperProvider, featuresManagerProvider);
  }

  public static MSSEntryNavigationHelper provideMSSEntryNavigationHelper(NavigationModule instance, ViewManager viewManager, BasketProvider basketProvider, MSSTermsAndConditionsManager mssTermsAndConditionsManager, MSSLocationHelper mssLocationHelper, FeaturesManager featuresManager) {
    // checkNotNullFromProvides throws if the module method returns null, so neither this method
    // nor get ever yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSEntryNavigationHelper(viewManager, basketProvider, mssTermsAndConditionsManager, mssLocationHelper, featuresManager));
  }
}

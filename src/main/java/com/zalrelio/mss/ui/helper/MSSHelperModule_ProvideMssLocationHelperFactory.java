/*
 * Dagger factory for the MSSLocationHelper binding. get() reads one value from each of its four
 * providers and hands them to the module's provideMssLocationHelper through the static helper. The
 * class keeps no instance of its own, so whether repeated get() calls share a helper or its
 * dependencies is decided by the providers passed in and by the module method.
 */
package com.zalrelio.mss.ui.helper;

import com.zalrelio.common.featureflags.FeaturesManager;
import com.zalrelio.common.location.UserLocationProvider;
import com.zalrelio.mss.facade.MSSFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the MSSLocationHelper binding from MSSHelperModule; the four providers are read again on
 * each call.
 */
public final class MSSHelperModule_ProvideMssLocationHelperFactory implements Factory<MSSLocationHelper> {
  private final MSSHelperModule module;

  /**
   * Providers are held instead of values, so no dependency is resolved until get() runs.
   */
  private final Provider<UserLocationProvider> userLocationProviderProvider;

  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<MSSUserLocationValidator> mssUserLocationValidatorProvider;

  private final Provider<MSSFacade> mssFacadeProvider;

  public MSSHelperModule_ProvideMssLocationHelperFactory(MSSHelperModule module, Provider<UserLocationProvider> userLocationProviderProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<MSSUserLocationValidator> mssUserLocationValidatorProvider, Provider<MSSFacade> mssFacadeProvider) {
    this.module = module;
    this.userLocationProviderProvider = userLocationProviderProvider;
    this.featuresManagerProvider = featuresManagerProvider;
    this.mssUserLocationValidatorProvider = mssUserLocationValidatorProvider;
    this.mssFacadeProvider = mssFacadeProvider;
  }

  @Override
  public MSSLocationHelper get() {
    // The providers are queried in parameter order: location provider, features manager,
    // validator, facade. An exception from any of them ends the call before the module method
    // runs.
    return provideMssLocationHelper(module, userLocationProviderProvider.get(), featuresManagerProvider.get(), mssUserLocationValidatorProvider.get(), mssFacadeProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider; the overload below stores
   * Dagger Providers unchanged, so both overloads end up holding the same type.
   */
  public static MSSHelperModule_ProvideMssLocationHelperFactory create(MSSHelperModule module, javax.inject.Provider<UserLocationProvider> userLocationProviderProvider, javax.inject.Provider<FeaturesManager> featuresManagerProvider, javax.inject.Provider<MSSUserLocationValidator> mssUserLocationValidatorProvider, javax.inject.Provider<MSSFacade> mssFacadeProvider) {
    return new MSSHelperModule_ProvideMssLocationHelperFactory(module, Providers.asDaggerProvider(userLocationProviderProvider), Providers.asDaggerProvider(featuresManagerProvider), Providers.asDaggerProvider(mssUserLocationValidatorProvider), Providers.asDaggerProvider(mssFacadeProvider));
  }

  public static MSSHelperModule_ProvideMssLocationHelperFactory create(MSSHelperModule module, Provider<UserLocationProvider> userLocationProviderProvider, Provider<FeaturesManager> featuresManagerProvider, Provider<MSSUserLocationValidator> mssUserLocationValidatorProvider, Provider<MSSFacade> mssFacadeProvider) {
    return new MSSHelperModule_ProvideMssLocationHelperFactory(module, userLocationProviderProvider, featuresManagerProvider, mssUserLocationValidatorProvider, mssFacadeProvider);
  }

  public static MSSLocationHelper provideMssLocationHelper(MSSHelperModule instance, UserLocationProvider userLocationProvider, FeaturesManager featuresManager, MSSUserLocationValidator mssUserLocationValidator, MSSFacade mssFacade) {
    // Throws a NullPointerException when the module returns null, instead of letting a null helper
    // be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMssLocationHelper(userLocationProvider, featuresManager, mssUserLocationValidator, mssFacade));
  }
}

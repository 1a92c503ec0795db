/*
 * Dagger factory for the MSSUserLocationValidator binding. get() takes a UserLocationProvider from
 * its provider and passes it to the module's provideMssUserLocationValidator through the static
 * helper, which rejects a null result.
 */
package com.zalrelio.mss.ui.helper;

import com.zalrelio.common.location.UserLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies the MSSUserLocationValidator binding from MSSHelperModule; each call builds a new validator.
 */
public final class MSSHelperModule_ProvideMssUserLocationValidatorFactory implements Factory<MSSUserLocationValidator> {
  private final MSSHelperModule module;

  private final Provider<UserLocationProvider> userLocationProviderProvider;

  public MSSHelperModule_ProvideMssUserLocationValidatorFactory(MSSHelperModule module, Provider<UserLocationProvider> userLocationProviderProvider) {
    this.module = module;
    this.userLocationProviderProvider = userLocationProviderProvider;
  }

  @Override
  public MSSUserLocationValidator get() {
    // The provider is read on every call, and this factory caches neither the location provider
    // nor the validator it returns.
    return provideMssUserLocationValidator(module, userLocationProviderProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider with Providers.asDaggerProvider, so both create overloads end
   * up holding a Dagger Provider.
   */
  public static MSSHelperModule_ProvideMssUserLocationValidatorFactory create(MSSHelperModule module, javax.inject.Provider<UserLocationProvider> userLocationProviderProvider) {
    return new MSSHelperModule_ProvideMssUserLocationValidatorFactory(module, Providers.asDaggerProvider(userLocationProviderProvider));
  }

  public static MSSHelperModule_ProvideMssUserLocationValidatorFactory create(MSSHelperModule module, Provider<UserLocationProvider> userLocationProviderProvider) {
    return new MSSHelperModule_ProvideMssUserLocationValidatorFactory(module, userLocationProviderProvider);
  }

  public static MSSUserLocationValidator provideMssUserLocationValidator(MSSHelperModule instance, UserLocationProvider userLocationProvider) {
    // A null from the module method ends in a NullPointerException here, rather than a null
    // validator reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideMssUserLocationValidator(userLocationProvider));
  }
}

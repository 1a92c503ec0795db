/*
 * Builds IsConnectedToInternetUseCase objects by fetching a NetworkUtils from a stored provider
 * and passing it to the constructor through newInstance.
 */
package com.zalrelio.umbrella.loading.usecases;

import com.zalrelio.util.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IsConnectedToInternetUseCase_Factory
    implements Factory<IsConnectedToInternetUseCase> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public IsConnectedToInternetUseCase_Factory(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public IsConnectedToInternetUseCase get() {
    // Each call asks the provider for NetworkUtils again and builds a new use case.
    return newInstance(networkUtilsProvider.get());
  }

  /**
   * The javax.inject.Provider is adapted by Providers.asDaggerProvider before being stored.
   */
  public static IsConnectedToInternetUseCase_Factory create(
      javax.inject.Provider<NetworkUtils> networkUtilsProvider) {
    return new IsConnectedToInternetUseCase_Factory(Providers.asDaggerProvider(networkUtilsProvider));
  }

  public static IsConnectedToInternetUseCase_Factory create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new IsConnectedToInternetUseCase_Factory(networkUtilsProvider);
  }

  /**
   * Use this directly when a NetworkUtils instance is already available.
   */
  public static IsConnectedToInternetUseCase newInstance(NetworkUtils networkUtils) {
    return new IsConnectedToInternetUseCase(networkUtils);
  }
}

/*
 * Creates GetNativeLeafletAvailabilityUseCase objects for Dagger, each built from a
 * RemoteConfigRepository obtained through the stored provider. get() resolves the provider on
 * every call and passes the result to newInstance. The two create overloads differ only in the
 * provider type they accept.
 */
package com.zalrelio.zalrelio.tip.leafletv2.data;

import com.zalrelio.common.remoteconfig.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetNativeLeafletAvailabilityUseCase_Factory implements Factory<GetNativeLeafletAvailabilityUseCase> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public GetNativeLeafletAvailabilityUseCase_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public GetNativeLeafletAvailabilityUseCase get() {
    return newInstance(remoteConfigRepositoryProvider.get());
  }

  /**
   * Wraps the javax.inject.Provider with Providers.asDaggerProvider so it matches the field type,
   * then delegates to the constructor.
   */
  public static GetNativeLeafletAvailabilityUseCase_Factory create(
      javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new GetNativeLeafletAvailabilityUseCase_Factory(Providers.<RemoteConfigRepository>asDaggerProvider(remoteConfigRepositoryProvider));
  }

  public static GetNativeLeafletAvailabilityUseCase_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new GetNativeLeafletAvailabilityUseCase_Factory(remoteConfigRepositoryProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a repository.
   */
  public static GetNativeLeafletAvailabilityUseCase newInstance(
      RemoteConfigRepository remoteConfigRepository) {
    return new GetNativeLeafletAvailabilityUseCase(remoteConfigRepository);
  }
}

/*
 * Supplies GetPdpNavDirectionsUseCase instances to Dagger by delegating to
 * RemoteConfigDomainModule. Each call to get() pulls a RemoteConfigRepository from the stored
 * provider and hands it, with the module, to the static provideGetPdpNavDirectionsUseCase. The
 * static create and provide methods let callers build either the factory or the use case directly
 * from the same inputs.
 */
package com.zalrelio.marketplace.remote_config.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoteConfigDomainModule_ProvideGetPdpNavDirectionsUseCaseFactory implements Factory<GetPdpNavDirectionsUseCase> {
  private final RemoteConfigDomainModule module;

  /**
   * Read on every get(), so whether the repository is shared depends only on the provider passed
   * in.
   */
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public RemoteConfigDomainModule_ProvideGetPdpNavDirectionsUseCaseFactory(
      RemoteConfigDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public GetPdpNavDirectionsUseCase get() {
    return provideGetPdpNavDirectionsUseCase(module, remoteConfigRepositoryProvider.get());
  }

  public static RemoteConfigDomainModule_ProvideGetPdpNavDirectionsUseCaseFactory create(
      RemoteConfigDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new RemoteConfigDomainModule_ProvideGetPdpNavDirectionsUseCaseFactory(module, remoteConfigRepositoryProvider);
  }

  public static GetPdpNavDirectionsUseCase provideGetPdpNavDirectionsUseCase(
      RemoteConfigDomainModule instance, RemoteConfigRepository remoteConfigRepository) {
    // A null from the module method throws NullPointerException here rather than entering the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPdpNavDirectionsUseCase(remoteConfigRepository));
  }
}

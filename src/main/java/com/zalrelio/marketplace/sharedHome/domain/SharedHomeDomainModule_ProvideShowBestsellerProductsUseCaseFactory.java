/*
 * Supplies a ShowBestsellerProductsUseCase by passing a RemoteConfigRepository from its provider
 * to SharedHomeDomainModule.provideShowBestsellerProductsUseCase. The repository provider is only
 * resolved when get runs, not at construction or in create.
 */
package com.zalrelio.marketplace.sharedHome.domain;

import com.zalrelio.marketplace.remote_config.domain.RemoteConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedHomeDomainModule_ProvideShowBestsellerProductsUseCaseFactory implements Factory<ShowBestsellerProductsUseCase> {
  private final SharedHomeDomainModule module;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public SharedHomeDomainModule_ProvideShowBestsellerProductsUseCaseFactory(
      SharedHomeDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public ShowBestsellerProductsUseCase get() {
    // Each call resolves the repository provider again and asks the module for a fresh result;
    // nothing is cached in this class.
    return provideShowBestsellerProductsUseCase(module, remoteConfigRepositoryProvider.get());
  }

  public static SharedHomeDomainModule_ProvideShowBestsellerProductsUseCaseFactory create(
      SharedHomeDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new SharedHomeDomainModule_ProvideShowBestsellerProductsUseCaseFactory(module, remoteConfigRepositoryProvider);
  }

  public static ShowBestsellerProductsUseCase provideShowBestsellerProductsUseCase(
      SharedHomeDomainModule instance, RemoteConfigRepository remoteConfigRepository) {
    // Throws a NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideShowBestsellerProductsUseCase(remoteConfigRepository));
  }
}

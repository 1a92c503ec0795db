/*
 * Provides an IsMpHomeWebViewUseCase built from a RemoteConfigRepository. get() pulls the
 * repository from its provider and hands it to HomeDomainModule.provideIsMpHomeWebViewUseCase, and
 * the result goes through a non-null check. The two create overloads differ only in whether the
 * incoming provider must first be adapted to Dagger's Provider type.
 */
package com.zalrelio.marketplace.home.model;

import com.zalrelio.common.remoteconfig.RemoteConfigRepository;
import com.zalrelio.marketplace.home.usecase.IsMpHomeWebViewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HomeDomainModule_ProvideIsMpHomeWebViewUseCaseFactory implements Factory<IsMpHomeWebViewUseCase> {
  private final HomeDomainModule module;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public HomeDomainModule_ProvideIsMpHomeWebViewUseCaseFactory(HomeDomainModule module,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.module = module;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public IsMpHomeWebViewUseCase get() {
    // The repository is resolved when the use case is requested, not when the factory is built, so
    // the factory can be built before the remote config repository is available.
    return provideIsMpHomeWebViewUseCase(module, remoteConfigRepositoryProvider.get());
  }

  public static HomeDomainModule_ProvideIsMpHomeWebViewUseCaseFactory create(
      HomeDomainModule module, javax.inject.Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new HomeDomainModule_ProvideIsMpHomeWebViewUseCaseFactory(module, Providers.asDaggerProvider(remoteConfigRepositoryProvider));
  }

  public static HomeDomainModule_ProvideIsMpHomeWebViewUseCaseFactory create(
      HomeDomainModule module, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new HomeDomainModule_ProvideIsMpHomeWebViewUseCaseFactory(module, remoteConfigRepositoryProvider);
  }

  public static IsMpHomeWebViewUseCase provideIsMpHomeWebViewUseCase(HomeDomainModule instance,
      RemoteConfigRepository remoteConfigRepository) {
    // Rejects a null use case from the module with a NullPointerException, so a null never reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideIsMpHomeWebViewUseCase(remoteConfigRepository));
  }
}

package com.zalrelio.marketplace.remote_config.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of RemoteConfigDomainModule.provideGetSearchViewNavDirectionsUseCase: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class RemoteConfigDomainModule_ProvideGetSearchViewNavDirectionsUseCaseFactory implements Factory<GetSearchViewNavDirectionsUseCase> {
  private final RemoteConfigDomainModule module;

  public RemoteConfigDomainModule_ProvideGetSearchViewNavDirectionsUseCaseFactory(RemoteConfigDomainModule module) {
    this.module = module;
  }

  @Override
  public GetSearchViewNavDirectionsUseCase get() {
    return provideGetSearchViewNavDirectionsUseCase(module);
  }

  public static RemoteConfigDomainModule_ProvideGetSearchViewNavDirectionsUseCaseFactory create(RemoteConfigDomainModule module) {
    return new RemoteConfigDomainModule_ProvideGetSearchViewNavDirectionsUseCaseFactory(module);
  }

  public static GetSearchViewNavDirectionsUseCase provideGetSearchViewNavDirectionsUseCase(RemoteConfigDomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetSearchViewNavDirectionsUseCase());
  }
}

/*
 * Makes GetLegalUrlUseCase injectable by passing a GetLocalisedResourcesUseCase to
 * MoreDomainModule.provideGetLegalUrlUseCase. The factory holds the module and a provider of that
 * use case. get() resolves the provider and calls the static provide method with the stored
 * module, and that method can also be called directly.
 */
package com.zalrelio.marketplace.ui.more.domain;

import com.zalrelio.common.locale.GetLocalisedResourcesUseCase;
import com.zalrelio.marketplace.ui.more.legal.usecase.GetLegalUrlUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of MoreDomainModule.provideGetLegalUrlUseCase: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class MoreDomainModule_ProvideGetLegalUrlUseCaseFactory implements Factory<GetLegalUrlUseCase> {
  private final MoreDomainModule module;

  /**
   * Despite its name, resourcesProvider yields a GetLocalisedResourcesUseCase, resolved anew on
   * each get().
   */
  private final Provider<GetLocalisedResourcesUseCase> resourcesProvider;

  public MoreDomainModule_ProvideGetLegalUrlUseCaseFactory(MoreDomainModule module, Provider<GetLocalisedResourcesUseCase> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public GetLegalUrlUseCase get() {
    return provideGetLegalUrlUseCase(module, resourcesProvider.get());
  }

  /**
   * A javax.inject provider is wrapped by Providers.asDaggerProvider, so the constructor sees one
   * provider type from both overloads.
   */
  public static MoreDomainModule_ProvideGetLegalUrlUseCaseFactory create(MoreDomainModule module, javax.inject.Provider<GetLocalisedResourcesUseCase> resourcesProvider) {
    return new MoreDomainModule_ProvideGetLegalUrlUseCaseFactory(module, Providers.asDaggerProvider(resourcesProvider));
  }

  public static MoreDomainModule_ProvideGetLegalUrlUseCaseFactory create(MoreDomainModule module, Provider<GetLocalisedResourcesUseCase> resourcesProvider) {
    return new MoreDomainModule_ProvideGetLegalUrlUseCaseFactory(module, resourcesProvider);
  }

  public static GetLegalUrlUseCase provideGetLegalUrlUseCase(MoreDomainModule instance, GetLocalisedResourcesUseCase resources) {
    // checkNotNullFromProvides turns a null from the module into an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGetLegalUrlUseCase(resources));
  }
}

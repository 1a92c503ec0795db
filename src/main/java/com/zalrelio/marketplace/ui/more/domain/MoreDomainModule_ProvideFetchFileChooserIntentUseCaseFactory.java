/*
 * Makes FetchFileChooserIntentUseCase injectable by feeding Resources from a provider into
 * MoreDomainModule.provideFetchFileChooserIntentUseCase. Both create overloads end in the
 * constructor. get() resolves Resources and defers to the static provide method, which is the only
 * place the module is called.
 */
package com.zalrelio.marketplace.ui.more.domain;

import android.content.res.Resources;
import com.zalrelio.marketplace.ui.more.usecase.FetchFileChooserIntentUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory of MoreDomainModule.provideFetchFileChooserIntentUseCase: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class MoreDomainModule_ProvideFetchFileChooserIntentUseCaseFactory implements Factory<FetchFileChooserIntentUseCase> {
  private final MoreDomainModule module;

  /**
   * Queried once per get(), so each use case built receives the Resources the provider returns at
   * that time.
   */
  private final Provider<Resources> resourcesProvider;

  public MoreDomainModule_ProvideFetchFileChooserIntentUseCaseFactory(MoreDomainModule module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FetchFileChooserIntentUseCase get() {
    return provideFetchFileChooserIntentUseCase(module, resourcesProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider; the other overload stores a
   * dagger Provider as it is.
   */
  public static MoreDomainModule_ProvideFetchFileChooserIntentUseCaseFactory create(MoreDomainModule module, javax.inject.Provider<Resources> resourcesProvider) {
    return new MoreDomainModule_ProvideFetchFileChooserIntentUseCaseFactory(module, Providers.asDaggerProvider(resourcesProvider));
  }

  public static MoreDomainModule_ProvideFetchFileChooserIntentUseCaseFactory create(MoreDomainModule module, Provider<Resources> resourcesProvider) {
    return new MoreDomainModule_ProvideFetchFileChooserIntentUseCaseFactory(module, resourcesProvider);
  }

  public static FetchFileChooserIntentUseCase provideFetchFileChooserIntentUseCase(MoreDomainModule instance, Resources resources) {
    // A null returned by the module becomes an exception here, never an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchFileChooserIntentUseCase(resources));
  }
}

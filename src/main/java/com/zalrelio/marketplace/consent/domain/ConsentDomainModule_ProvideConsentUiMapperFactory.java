/*
 * Creates a ConsentUiMapper by passing the value from a GetLocalisedResourcesUseCase provider to
 * ConsentDomainModule.provideConsentUiMapper. The provider is resolved inside each get() call, not
 * at construction. get() goes through the static provideConsentUiMapper, so the module's result is
 * null-checked on every path.
 */
package com.zalrelio.marketplace.consent.domain;

import com.zalrelio.common.locale.GetLocalisedResourcesUseCase;
import com.zalrelio.marketplace.consent.ui.viewmodel.ConsentUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConsentDomainModule_ProvideConsentUiMapperFactory implements Factory<ConsentUiMapper> {
  private final ConsentDomainModule module;

  private final Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider;

  public ConsentDomainModule_ProvideConsentUiMapperFactory(ConsentDomainModule module,
      Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider) {
    // Only stores the references; the localised resources use case is not requested until get().
    this.module = module;
    this.getLocalisedResourcesUseCaseProvider = getLocalisedResourcesUseCaseProvider;
  }

  @Override
  public ConsentUiMapper get() {
    // Fetches the use case and builds the mapper through the module on every call; nothing is kept
    // between calls.
    return provideConsentUiMapper(module, getLocalisedResourcesUseCaseProvider.get());
  }

  /**
   * Overload for javax.inject providers. The provider goes through Providers.asDaggerProvider to match the field
   * type.
   */
  public static ConsentDomainModule_ProvideConsentUiMapperFactory create(
      ConsentDomainModule module,
      javax.inject.Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider) {
    return new ConsentDomainModule_ProvideConsentUiMapperFactory(module, Providers.asDaggerProvider(getLocalisedResourcesUseCaseProvider));
  }

  public static ConsentDomainModule_ProvideConsentUiMapperFactory create(
      ConsentDomainModule module,
      Provider<GetLocalisedResourcesUseCase> getLocalisedResourcesUseCaseProvider) {
    // Stores the provider as passed, with no wrapping.
    return new ConsentDomainModule_ProvideConsentUiMapperFactory(module, getLocalisedResourcesUseCaseProvider);
  }

  /**
   * Usable without a factory instance. If the module returns null, checkNotNullFromProvides throws
   * a NullPointerException instead of returning it.
   */
  public static ConsentUiMapper provideConsentUiMapper(ConsentDomainModule instance,
      GetLocalisedResourcesUseCase getLocalisedResourcesUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentUiMapper(getLocalisedResourcesUseCase));
  }
}

/*
 * Supplies Dagger with the use case returned by
 * DigitalReceiptModule.provideGetDigitalReceiptToggleOffMessageEnabledUseCase. get() reads one
 * instance from each of the two stored providers and casts them to GetHomeStoreCountryCodeUseCase
 * and DigitalReceiptMessageSharedPrefManager. It hands them, with the module, to the static
 * provide method, which calls the module and rejects a null result. Both create overloads build
 * the same factory; the javax.inject one wraps each provider first.
 */
package com.zalrelio.common.facade.crm.shoppinghistory;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DigitalReceiptModule_ProvideGetDigitalReceiptToggleOffMessageEnabledUseCaseFactory implements Factory {
  private final DigitalReceiptModule module;

  /**
   * Yields the GetHomeStoreCountryCodeUseCase passed as the first dependency; the cast in get()
   * fails at runtime if it yields another type.
   */
  private final Provider getHomeStoreCountryCodeUseCaseProvider;

  private final Provider digitalReceiptMessageSharedPrefManagerProvider;

  public DigitalReceiptModule_ProvideGetDigitalReceiptToggleOffMessageEnabledUseCaseFactory(
      DigitalReceiptModule module, Provider getHomeStoreCountryCodeUseCaseProvider,
      Provider digitalReceiptMessageSharedPrefManagerProvider) {
    this.module = module;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.digitalReceiptMessageSharedPrefManagerProvider = digitalReceiptMessageSharedPrefManagerProvider;
  }

  @Override
  public GetDigitalReceiptToggleOnMessageEnabledUseCase get() {
    // Both providers are queried on every get(), in argument order with the country code use case
    // first; the factory holds no result of its own.
    return provideGetDigitalReceiptToggleOffMessageEnabledUseCase(module, (GetHomeStoreCountryCodeUseCase) getHomeStoreCountryCodeUseCaseProvider.get(), (DigitalReceiptMessageSharedPrefManager) digitalReceiptMessageSharedPrefManagerProvider.get());
  }

  public static DigitalReceiptModule_ProvideGetDigitalReceiptToggleOffMessageEnabledUseCaseFactory create(
      DigitalReceiptModule module, javax.inject.Provider getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider digitalReceiptMessageSharedPrefManagerProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider so the constructor, which takes
    // Dagger's Provider, can accept it.
    return new DigitalReceiptModule_ProvideGetDigitalReceiptToggleOffMessageEnabledUseCaseFactory(module, Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(digitalReceiptMessageSharedPrefManagerProvider));
  }

  public static DigitalReceiptModule_ProvideGetDigitalReceiptToggleOffMessageEnabledUseCaseFactory create(
      DigitalReceiptModule module, Provider getHomeStoreCountryCodeUseCaseProvider,
      Provider digitalReceiptMessageSharedPrefManagerProvider) {
    return new DigitalReceiptModule_ProvideGetDigitalReceiptToggleOffMessageEnabledUseCaseFactory(module, getHomeStoreCountryCodeUseCaseProvider, digitalReceiptMessageSharedPrefManagerProvider);
  }

  public static GetDigitalReceiptToggleOnMessageEnabledUseCase provideGetDigitalReceiptToggleOffMessageEnabledUseCase(
      DigitalReceiptModule instance, GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase,
      DigitalReceiptMessageSharedPrefManager digitalReceiptMessageSharedPrefManager) {
    // A null from the module makes checkNotNullFromProvides throw instead of returning, so the
    // declared result is never null.
    return (GetDigitalReceiptToggleOnMessageEnabledUseCase) Preconditions.checkNotNullFromProvides(instance.provideGetDigitalReceiptToggleOffMessageEnabledUseCase(getHomeStoreCountryCodeUseCase, digitalReceiptMessageSharedPrefManager));
  }
}

/*
 * Provides IsMPayScopeUseCase, whose single dependency is GetHomeStoreCountryCodeUseCase. The get
 * method reads that provider once and hands the value to newInstance, so each call yields a new
 * scope check bound to whatever instance the provider returns.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases;

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IsMPayScopeUseCase_Factory implements Factory<IsMPayScopeUseCase> {
  private final Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider;

  public IsMPayScopeUseCase_Factory(
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
  }

  @Override
  public IsMPayScopeUseCase get() {
    return
        newInstance(
            getHomeStoreCountryCodeUseCaseProvider.get());
  }

  /**
   * The javax.inject overload wraps its provider with Providers.asDaggerProvider; the overload
   * below keeps a dagger.internal provider as given. Both end in the same constructor.
   */
  public static IsMPayScopeUseCase_Factory create(
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new IsMPayScopeUseCase_Factory(Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider));
  }

  public static IsMPayScopeUseCase_Factory create(
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider) {
    return new IsMPayScopeUseCase_Factory(getHomeStoreCountryCodeUseCaseProvider);
  }

  public static IsMPayScopeUseCase newInstance(
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase) {
    return new IsMPayScopeUseCase(getHomeStoreCountryCodeUseCase);
  }
}

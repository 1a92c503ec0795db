/*
 * Supplies EMobilityAddressProvider objects to Dagger, built from a user info repository, a
 * home-store country-code use case and an address mapper. The factory only keeps the three
 * dependency providers. Each get() call pulls one value from each provider, in constructor order,
 * and hands them to newInstance, which calls the constructor. The two create overloads differ only
 * in whether the incoming providers are javax.inject ones that must first be wrapped as Dagger
 * providers.
 */
package com.zalrelio.echarge.provider;

import com.zalrelio.common.account.UserInfoRepository;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.echarge.util.EMobilityAddressMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityAddressProvider_Factory implements Factory<EMobilityAddressProvider> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<GetHomeStoreCountryCodeUseCase>
      getHomeStoreCountryCodeUseCaseProvider;

  private final Provider<EMobilityAddressMapper> eMobilityAddressMapperProvider;

  public EMobilityAddressProvider_Factory(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<EMobilityAddressMapper> eMobilityAddressMapperProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
    this.eMobilityAddressMapperProvider = eMobilityAddressMapperProvider;
  }

  /**
   * Nothing is cached here: each call builds a new EMobilityAddressProvider and asks every
   * provider again. Whether the dependencies are shared between instances therefore depends only
   * on how those providers are scoped. Java evaluates the arguments left to right, so if one
   * provider throws, the providers after it are never asked.
   */
  @Override
  public EMobilityAddressProvider get() {
    return newInstance(
        userInfoRepositoryProvider.get(),
        getHomeStoreCountryCodeUseCaseProvider.get(),
        eMobilityAddressMapperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider because the constructor only
   * accepts dagger.internal.Provider. The overload below stores its arguments unchanged.
   */
  public static EMobilityAddressProvider_Factory create(
      javax.inject.Provider<UserInfoRepository> userInfoRepositoryProvider,
      javax.inject.Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      javax.inject.Provider<EMobilityAddressMapper> eMobilityAddressMapperProvider) {
    return new EMobilityAddressProvider_Factory(
        Providers.asDaggerProvider(userInfoRepositoryProvider),
        Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider),
        Providers.asDaggerProvider(eMobilityAddressMapperProvider));
  }

  public static EMobilityAddressProvider_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GetHomeStoreCountryCodeUseCase> getHomeStoreCountryCodeUseCaseProvider,
      Provider<EMobilityAddressMapper> eMobilityAddressMapperProvider) {
    return new EMobilityAddressProvider_Factory(
        userInfoRepositoryProvider,
        getHomeStoreCountryCodeUseCaseProvider,
        eMobilityAddressMapperProvider);
  }

  /**
   * get() also goes through this method, so any change to how the provider is constructed needs to
   * be made only here.
   */
  public static EMobilityAddressProvider newInstance(
      UserInfoRepository userInfoRepository,
      GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase,
      EMobilityAddressMapper eMobilityAddressMapper) {
    return new EMobilityAddressProvider(
        userInfoRepository, getHomeStoreCountryCodeUseCase, eMobilityAddressMapper);
  }
}

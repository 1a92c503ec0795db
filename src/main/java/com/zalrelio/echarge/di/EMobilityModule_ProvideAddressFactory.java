/*
 * Supplies an EMobilityAddressProvider by calling EMobilityModule.provideAddress with a user info
 * repository, a home store country code use case and an address mapper. The factory holds the
 * module and one provider per dependency. On each get() it pulls a value from every provider,
 * casts it to the parameter type and hands all three to the static provideAddress. Both get() and
 * callers that already hold the dependencies go through that static method, so they get the same
 * null check.
 */
package com.zalrelio.echarge.di;

import com.zalrelio.common.account.UserInfoRepository;
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase;
import com.zalrelio.echarge.provider.EMobilityAddressProvider;
import com.zalrelio.echarge.util.EMobilityAddressMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EMobilityModule_ProvideAddressFactory implements Factory {
    private final EMobilityModule module;

    /**
     * Like the other two dependency fields, this is a raw Provider, so get() must cast what it
     * returns. A binding of the wrong type shows up as a ClassCastException when get() runs, not
     * when the factory is built.
     */
    private final Provider userInfoRepositoryProvider;

    private final Provider getHomeStoreCountryCodeUseCaseProvider;

    /**
     * Whatever this yields is cast to EMobilityAddressMapper and passed as the module's third
     * argument.
     */
    private final Provider eMobilityAddressMappingUseCaseProvider;

    public EMobilityModule_ProvideAddressFactory(EMobilityModule module,
                                          Provider userInfoRepositoryProvider,
                                          Provider getHomeStoreCountryCodeUseCaseProvider,
                                          Provider eMobilityAddressMappingUseCaseProvider) {
        this.module = module;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.getHomeStoreCountryCodeUseCaseProvider = getHomeStoreCountryCodeUseCaseProvider;
        this.eMobilityAddressMappingUseCaseProvider = eMobilityAddressMappingUseCaseProvider;
    }

    @Override
    public EMobilityAddressProvider get() {
        // Providers are called left to right and nothing is cached in the factory, so every call
        // asks the module for an address provider again.
        return provideAddress(module, (UserInfoRepository)userInfoRepositoryProvider.get(), (GetHomeStoreCountryCodeUseCase)getHomeStoreCountryCodeUseCaseProvider.get(), (EMobilityAddressMapper)eMobilityAddressMappingUseCaseProvider.get());
    }

    public static EMobilityModule_ProvideAddressFactory create(EMobilityModule module,
                                                        javax.inject.Provider userInfoRepositoryProvider,
                                                        javax.inject.Provider getHomeStoreCountryCodeUseCaseProvider,
                                                        javax.inject.Provider eMobilityAddressMappingUseCaseProvider) {
        // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the fields
        // always hold Dagger providers whichever overload is used.
        return new EMobilityModule_ProvideAddressFactory(module, Providers.asDaggerProvider(userInfoRepositoryProvider), Providers.asDaggerProvider(getHomeStoreCountryCodeUseCaseProvider), Providers.asDaggerProvider(eMobilityAddressMappingUseCaseProvider));
    }

    public static EMobilityModule_ProvideAddressFactory create(EMobilityModule module,
                                                        Provider userInfoRepositoryProvider,
                                                        Provider getHomeStoreCountryCodeUseCaseProvider,
                                                        Provider eMobilityAddressMappingUseCaseProvider) {
        return new EMobilityModule_ProvideAddressFactory(module, userInfoRepositoryProvider, getHomeStoreCountryCodeUseCaseProvider, eMobilityAddressMappingUseCaseProvider);
    }

    public static EMobilityAddressProvider provideAddress(EMobilityModule instance,
                                                   UserInfoRepository userInfoRepository,
                                                   GetHomeStoreCountryCodeUseCase getHomeStoreCountryCodeUseCase,
                                                   EMobilityAddressMapper eMobilityAddressMapper) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null address provider never reaches the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideAddress(userInfoRepository, getHomeStoreCountryCodeUseCase, eMobilityAddressMapper));
    }
}

/*
 * Supplies a GetDisneyPlusReducedPricesAvailableUseCase by handing a CountryConfigManagerFacade
 * and a LoyaltyCustomerManager to DisneyPlusModule.provideDisneyPlusReducedPricesAvailableUseCase.
 * The two create overloads differ only in whether the providers still need adapting from
 * javax.inject to Dagger's Provider type. Each get resolves both providers and calls the module
 * again, with no caching in this class. A null result from the module is rejected with an
 * exception.
 */
package com.zalrelio.contentpartnership.di;

import com.zalrelio.common.facade.CountryConfigManagerFacade;
import com.zalrelio.contentpartnership.domain.GetDisneyPlusReducedPricesAvailableUseCase;
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DisneyPlusModule_ProvideDisneyPlusReducedPricesAvailableUseCaseFactory implements Factory<GetDisneyPlusReducedPricesAvailableUseCase> {
    private final DisneyPlusModule module;

    private final Provider<CountryConfigManagerFacade> countryConfigManagerFacadeProvider;

    private final Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider;

    public DisneyPlusModule_ProvideDisneyPlusReducedPricesAvailableUseCaseFactory(
            DisneyPlusModule module,
            Provider<CountryConfigManagerFacade> countryConfigManagerFacadeProvider,
            Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
        this.module = module;
        this.countryConfigManagerFacadeProvider = countryConfigManagerFacadeProvider;
        this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
    }

    @Override
    public GetDisneyPlusReducedPricesAvailableUseCase get() {
        // The facade is resolved before the loyalty manager; if the first provider throws, the
        // second is never called and no use case is built.
        return provideDisneyPlusReducedPricesAvailableUseCase(module, countryConfigManagerFacadeProvider.get(), loyaltyCustomerManagerProvider.get());
    }

    public static DisneyPlusModule_ProvideDisneyPlusReducedPricesAvailableUseCaseFactory create(DisneyPlusModule module,
            javax.inject.Provider<CountryConfigManagerFacade> countryConfigManagerFacadeProvider,
            javax.inject.Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
        // Both javax.inject providers are wrapped before being stored, so the fields always hold
        // Dagger providers whichever overload is used.
        return new DisneyPlusModule_ProvideDisneyPlusReducedPricesAvailableUseCaseFactory(module,
            Providers.asDaggerProvider(countryConfigManagerFacadeProvider),
            Providers.asDaggerProvider(loyaltyCustomerManagerProvider));
    }

    public static DisneyPlusModule_ProvideDisneyPlusReducedPricesAvailableUseCaseFactory create(
            DisneyPlusModule module, Provider<CountryConfigManagerFacade> countryConfigManagerFacadeProvider,
            Provider<LoyaltyCustomerManager> loyaltyCustomerManagerProvider) {
        return new DisneyPlusModule_ProvideDisneyPlusReducedPricesAvailableUseCaseFactory(module,
            countryConfigManagerFacadeProvider,
            loyaltyCustomerManagerProvider);
    }

    public static GetDisneyPlusReducedPricesAvailableUseCase provideDisneyPlusReducedPricesAvailableUseCase(
            DisneyPlusModule instance, CountryConfigManagerFacade countryConfigManagerFacade,
            LoyaltyCustomerManager loyaltyCustomerManager) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // consumers can rely on a non-null use case.
        return Preconditions.checkNotNullFromProvides(instance.provideDisneyPlusReducedPricesAvailableUseCase(countryConfigManagerFacade, loyaltyCustomerManager));
    }
}

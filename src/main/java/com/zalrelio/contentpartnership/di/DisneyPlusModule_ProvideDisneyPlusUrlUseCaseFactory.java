/*
 * Supplies a GetDisneyPlusUrlUseCase by passing a CountryConfigManagerFacade to
 * DisneyPlusModule.provideDisneyPlusUrlUseCase. The factory holds the module and one provider.
 * Each get resolves that provider and calls the module anew. The same facade type also feeds the
 * reduced-prices use case factory.
 */
package com.zalrelio.contentpartnership.di;

import com.zalrelio.common.facade.CountryConfigManagerFacade;
import com.zalrelio.contentpartnership.domain.GetDisneyPlusUrlUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DisneyPlusModule_ProvideDisneyPlusUrlUseCaseFactory implements Factory<GetDisneyPlusUrlUseCase> {
    private final DisneyPlusModule module;

    private final Provider<CountryConfigManagerFacade> countryConfigManagerFacadeProvider;

    public DisneyPlusModule_ProvideDisneyPlusUrlUseCaseFactory(DisneyPlusModule module,
            Provider<CountryConfigManagerFacade> countryConfigManagerFacadeProvider) {
        this.module = module;
        this.countryConfigManagerFacadeProvider = countryConfigManagerFacadeProvider;
    }

    @Override
    public GetDisneyPlusUrlUseCase get() {
        // The facade is fetched on every call, so a new facade instance reaches the module each
        // time unless its binding is scoped.
        return provideDisneyPlusUrlUseCase(module, countryConfigManagerFacadeProvider.get());
    }

    public static DisneyPlusModule_ProvideDisneyPlusUrlUseCaseFactory create(DisneyPlusModule module,
            javax.inject.Provider<CountryConfigManagerFacade> countryConfigManagerFacadeProvider) {
        // The single javax.inject provider is wrapped into Dagger's Provider type before storage.
        return new DisneyPlusModule_ProvideDisneyPlusUrlUseCaseFactory(module,
                Providers.asDaggerProvider(countryConfigManagerFacadeProvider));
    }

    public static DisneyPlusModule_ProvideDisneyPlusUrlUseCaseFactory create(DisneyPlusModule module,
            Provider<CountryConfigManagerFacade> countryConfigManagerFacadeProvider) {
        return new DisneyPlusModule_ProvideDisneyPlusUrlUseCaseFactory(module, countryConfigManagerFacadeProvider);
    }

    public static GetDisneyPlusUrlUseCase provideDisneyPlusUrlUseCase(DisneyPlusModule instance,
            CountryConfigManagerFacade countryConfigManagerFacade) {
        // checkNotNullFromProvides rejects a null use case with a NullPointerException rather than
        // returning it.
        return Preconditions.checkNotNullFromProvides(instance.provideDisneyPlusUrlUseCase(countryConfigManagerFacade));
    }
}

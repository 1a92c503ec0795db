/*
 * Builds ProfileNetworkDataSourceImpl objects for Dagger from seven providers: the profile API,
 * session data and tender providers, the PIN validation token use case, Moshi, and the card and
 * SEPA response mappers. Construction and create only store the providers. Each get resolves all
 * seven and forwards them to newInstance, which calls the data source constructor directly.
 * Callers holding the dependencies themselves can use newInstance and skip the providers.
 */
package eu.solratec.schwarz.payments.data.datasource;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import eu.solratec.schwarz.payments.data.api.profile.ProfileApi;
import eu.solratec.schwarz.payments.data.datasource.mapper.CardResponseMapper;
import eu.solratec.schwarz.payments.data.datasource.mapper.SepaResponseMapper;
import eu.solratec.schwarz.payments.domain.usecase.SavePinValidationTokenUseCase;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

import javax.inject.Provider;

public final class ProfileNetworkDataSourceImpl_Factory implements Factory<ProfileNetworkDataSourceImpl> {

    private final Provider<ProfileApi> profileApiProvider;

    private final Provider<SchwarzPaySessionDataProvider> sessionDataProvider;

    private final Provider<SchwarzPayTenderProvider> tenderProvider;

    /**
     * Supplies the SavePinValidationTokenUseCase instance passed as the fourth constructor
     * argument of each data source built here.
     */
    private final Provider<SavePinValidationTokenUseCase> savePinValidationTokenUseCaseProvider;

    private final Provider<Moshi> moshiProvider;

    private final Provider<CardResponseMapper> cardResponseMapperProvider;

    private final Provider<SepaResponseMapper> sepaResponseMapperProvider;

    /**
     * Only stores the providers; no dependency is created here. Resolution is deferred so each get
     * can obtain values at the time it runs.
     */
    public ProfileNetworkDataSourceImpl_Factory(
            Provider<ProfileApi> profileApiProvider,
            Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
            Provider<SchwarzPayTenderProvider> tenderProvider,
            Provider<SavePinValidationTokenUseCase> savePinValidationTokenUseCaseProvider,
            Provider<Moshi> moshiProvider,
            Provider<CardResponseMapper> cardResponseMapperProvider,
            Provider<SepaResponseMapper> sepaResponseMapperProvider) {
        this.profileApiProvider = profileApiProvider;
        this.sessionDataProvider = sessionDataProvider;
        this.tenderProvider = tenderProvider;
        this.savePinValidationTokenUseCaseProvider = savePinValidationTokenUseCaseProvider;
        this.moshiProvider = moshiProvider;
        this.cardResponseMapperProvider = cardResponseMapperProvider;
        this.sepaResponseMapperProvider = sepaResponseMapperProvider;
    }

    @Override
    public ProfileNetworkDataSourceImpl get() {
        // Resolves the providers in field order (API, session data, tender, use case, Moshi, card
        // mapper, SEPA mapper), matching newInstance's parameters. Any exception thrown by a
        // provider propagates out of get and no data source is built.
        return newInstance(
                profileApiProvider.get(),
                sessionDataProvider.get(),
                tenderProvider.get(),
                savePinValidationTokenUseCaseProvider.get(),
                moshiProvider.get(),
                cardResponseMapperProvider.get(),
                sepaResponseMapperProvider.get());
    }

    /**
     * Static wrapper around the constructor; each call yields a separate factory holding the given
     * providers.
     */
    public static ProfileNetworkDataSourceImpl_Factory create(
            Provider<ProfileApi> profileApiProvider,
            Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
            Provider<SchwarzPayTenderProvider> tenderProvider,
            Provider<SavePinValidationTokenUseCase> savePinValidationTokenUseCaseProvider,
            Provider<Moshi> moshiProvider,
            Provider<CardResponseMapper> cardResponseMapperProvider,
            Provider<SepaResponseMapper> sepaResponseMapperProvider) {
        return new ProfileNetworkDataSourceImpl_Factory(profileApiProvider, sessionDataProvider, tenderProvider, savePinValidationTokenUseCaseProvider, moshiProvider, cardResponseMapperProvider, sepaResponseMapperProvider);
    }

    /**
     * Direct construction path without providers. Arguments pass unchanged, in the same order, to
     * ProfileNetworkDataSourceImpl's constructor.
     */
    public static ProfileNetworkDataSourceImpl newInstance(
            ProfileApi profileApi,
            SchwarzPaySessionDataProvider sessionDataProvider,
            SchwarzPayTenderProvider tenderProvider,
            SavePinValidationTokenUseCase savePinValidationTokenUseCase,
            Moshi moshi,
            CardResponseMapper cardResponseMapper,
            SepaResponseMapper sepaResponseMapper) {
        return new ProfileNetworkDataSourceImpl(profileApi, sessionDataProvider, tenderProvider, savePinValidationTokenUseCase, moshi, cardResponseMapper, sepaResponseMapper);
    }
}

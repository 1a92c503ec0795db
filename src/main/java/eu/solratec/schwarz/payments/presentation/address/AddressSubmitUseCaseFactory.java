/*
 * Builds AddressPresenterImpl instances. Three values come from the caller: a screen binder, a
 * coroutine scope and a mode string. Four dependencies are pulled from held providers on every get
 * call: an AddressValidationUseCase, a LoadCardsUseCase, an AppEnvironmentInfo and a
 * TrackingCallback. AddressViewModelFactoryProvider calls get to serve
 * AddressPresenterImpl.PresenterCreator.
 */
package eu.solratec.schwarz.payments.presentation.address;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import eu.solratec.schwarz.payments.domain.usecase.LoadCardsUseCase;
import eu.solratec.schwarz.payments.domain.usecase.address.AddressValidationUseCase;
import eu.solratec.schwarz.payments.presentation.tracking.TrackingCallback;
import eu.solratec.schwarz.payments.requirements.AppEnvironmentInfo;

public final class AddressSubmitUseCaseFactory {
    private final Provider addressUseCaseProvider;
    private final Provider useCaseProvider;
    private final Provider requirementsProvider;
    private final Provider trackingProvider;

    public AddressSubmitUseCaseFactory(
            Provider addressUseCaseProvider, Provider useCaseProvider, Provider requirementsProvider, Provider trackingProvider
    ) {
        this.addressUseCaseProvider = addressUseCaseProvider;
        this.useCaseProvider = useCaseProvider;
        this.requirementsProvider = requirementsProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Providers keep their positions, so the fourth, named reqProvider here, supplies the
     * TrackingCallback.
     */
    public static AddressSubmitUseCaseFactory create(
            Provider addressUseCaseProvider,
            Provider useCaseProvider,
            Provider requirementsProvider,
            Provider reqProvider
    ) {
        return new AddressSubmitUseCaseFactory(addressUseCaseProvider, useCaseProvider, requirementsProvider, reqProvider);
    }

    /**
     * Go by the parameter types, not their names: after the mode string come the validation use
     * case, the LoadCardsUseCase, the AppEnvironmentInfo and the TrackingCallback, and the
     * constructor receives them in that order.
     */
    public static AddressPresenterImpl newInstance(
            AddressScreenBinder addressScreen, CoroutineScope coroutineScope, String mode, AddressValidationUseCase requirements, LoadCardsUseCase useCase, AppEnvironmentInfo loadCards, TrackingCallback appEnvironmentInfo
    ) {
        return new AddressPresenterImpl(addressScreen, coroutineScope, mode, requirements, useCase, loadCards, appEnvironmentInfo);
    }

    public AddressPresenterImpl get(
            AddressScreenBinder addressScreen,
            CoroutineScope coroutineScope,
            String mode
    ) {
        AddressScreenBinder method = addressScreen;
        CoroutineScope scope = coroutineScope;
        String value = mode;
        // The providers are asked in a fixed order: validation, load cards, environment info, then
        // tracking. Each cast throws ClassCastException if its provider returns another type.
        AddressValidationUseCase validationUseCase = (AddressValidationUseCase) this.addressUseCaseProvider.get();

        LoadCardsUseCase loadCardsUseCase = (LoadCardsUseCase) this.useCaseProvider.get();
        AppEnvironmentInfo environmentInfo = (AppEnvironmentInfo) this.requirementsProvider.get();
        return newInstance(method, scope, value, validationUseCase, loadCardsUseCase, environmentInfo, (TrackingCallback) this.trackingProvider.get());
    }
}

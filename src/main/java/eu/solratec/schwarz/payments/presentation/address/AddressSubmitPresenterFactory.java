/*
 * Builds EditAddressPresenter instances. The view and the coroutine scope come from the caller,
 * while a BlockProfileUseCase and a SuspendAction are pulled from two held providers on every get
 * call. AddressSubmitPresenterFactoryProvider exposes get through EditAddressPresenterFactory.
 */
package eu.solratec.schwarz.payments.presentation.address;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import eu.solratec.schwarz.payments.domain.usecase.BlockProfileUseCase;
import eu.solratec.schwarz.payments.requirements.SuspendAction;

public final class AddressSubmitPresenterFactory {
    private final Provider useCaseProvider;
    private final Provider requirementsProvider;

    public AddressSubmitPresenterFactory(
            Provider useCaseProvider, Provider requirementsProvider
    ) {
        this.useCaseProvider = useCaseProvider;
        this.requirementsProvider = requirementsProvider;
    }

    /**
     * Arguments pass through by position, whatever their names: the first becomes the
     * BlockProfileUseCase source and the second the SuspendAction source.
     */
    public static AddressSubmitPresenterFactory create(
            Provider presenterProvider,
            Provider useCaseProvider
    ) {
        return new AddressSubmitPresenterFactory(presenterProvider, useCaseProvider);
    }

    public static EditAddressPresenter newInstance(
            AddressDetailsView addressDetails, CoroutineScope mainScope, BlockProfileUseCase useCase, SuspendAction updateProfile
    ) {
        return new EditAddressPresenter(addressDetails, mainScope, useCase, updateProfile);
    }

    public EditAddressPresenter get(
            AddressDetailsView addressDetails, CoroutineScope mainScope
    ) {
        AddressDetailsView method = addressDetails;
        CoroutineScope scope = mainScope;
        // The use case is fetched before the SuspendAction, and either cast throws
        // ClassCastException if its provider yields another type.
        BlockProfileUseCase useCase = (BlockProfileUseCase) this.useCaseProvider.get();
        return newInstance(method, scope, useCase, (SuspendAction) this.requirementsProvider.get());
    }
}

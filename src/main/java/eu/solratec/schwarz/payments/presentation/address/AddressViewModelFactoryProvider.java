/*
 * Adapts AddressSubmitUseCaseFactory to AddressPresenterImpl.PresenterCreator by forwarding the
 * binder, the scope and the id unchanged.
 */
package eu.solratec.schwarz.payments.presentation.address;

import kotlinx.coroutines.CoroutineScope;

public final class AddressViewModelFactoryProvider implements AddressPresenterImpl.PresenterCreator {

    private final AddressSubmitUseCaseFactory factory;

    public AddressViewModelFactoryProvider(AddressSubmitUseCaseFactory factory) {
        this.factory = factory;
    }

    public static dagger.internal.g create(AddressSubmitUseCaseFactory factory) {
        // InstanceFactory wraps this object, so Dagger hands out the same adapter each time.
        return dagger.internal.InstanceFactory.create(new AddressViewModelFactoryProvider(factory));
    }

    @Override
    public AddressPresenterImpl create(
            AddressScreenBinder addressDetails,
            CoroutineScope mainScope,
            String addressId
    ) {
        // The addressId argument lands in get's mode parameter, so it reaches the presenter as its
        // mode string.
        return factory.get(addressDetails, mainScope, addressId);
    }


}

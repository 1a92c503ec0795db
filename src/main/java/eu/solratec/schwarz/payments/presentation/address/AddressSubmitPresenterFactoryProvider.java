/*
 * Adapts AddressSubmitPresenterFactory to EditAddressPresenter.EditAddressPresenterFactory by
 * forwarding the view and the scope to its get.
 */
package eu.solratec.schwarz.payments.presentation.address;

import kotlinx.coroutines.CoroutineScope;

public final class AddressSubmitPresenterFactoryProvider
        implements EditAddressPresenter.EditAddressPresenterFactory {

    private final AddressSubmitPresenterFactory factory;

    public AddressSubmitPresenterFactoryProvider(AddressSubmitPresenterFactory factory) {
        this.factory = factory;
    }

    public static dagger.internal.g create(AddressSubmitPresenterFactory factory) {
        // Dagger's InstanceFactory hands back this same adapter object on every request.
        return dagger.internal.InstanceFactory.create(new AddressSubmitPresenterFactoryProvider(factory));
    }

    @Override
    public EditAddressPresenter create(AddressDetailsView addressDetails, CoroutineScope mainScope) {
        return factory.get(addressDetails, mainScope);
    }
}

/*
 * Adapts AddressPresenterFactory to AddressListAdapter.AddressAdapterFactory by forwarding both
 * listeners to its get method.
 */
package eu.solratec.schwarz.payments.presentation.address;

public final class AddressPresenterFactoryProvider implements AddressListAdapter.AddressAdapterFactory {

    private final AddressPresenterFactory factory;

    public AddressPresenterFactoryProvider(AddressPresenterFactory factory) {
        this.factory = factory;
    }

    /**
     * Wraps a new instance and returns what dagger.internal.d.a gives back; the instance create
     * below is what builds adapters.
     */
    public static dagger.internal.g create(AddressPresenterFactory factory) {
        return dagger.internal.d.a(new AddressPresenterFactoryProvider(factory));
    }

    @Override
    public AddressListAdapter create(
            OnAddressChangedListener addressChangedListener,
            OnAddressSelectedListener addressSelectedListener
    ) {
        return factory.get(addressChangedListener, addressSelectedListener);
    }

}

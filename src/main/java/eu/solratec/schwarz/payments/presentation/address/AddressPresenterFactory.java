/*
 * Builds AddressListAdapter objects from the two listeners passed in at call time and a
 * LocalizedStrings value taken from the held provider. The provider is raw, so get casts its
 * result, and anything other than LocalizedStrings fails there with ClassCastException.
 * AddressPresenterFactoryProvider calls get to serve AddressAdapterFactory.
 */
package eu.solratec.schwarz.payments.presentation.address;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;

import javax.inject.Provider;

public final class AddressPresenterFactory {
    private final Provider presenterProvider;

    public AddressPresenterFactory(Provider presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static AddressPresenterFactory create(Provider presenterProvider) {
        return new AddressPresenterFactory(presenterProvider);
    }

    public static AddressListAdapter newInstance(OnAddressChangedListener addressChangedListener, OnAddressSelectedListener addressSelectedListener, LocalizedStrings strings) {
        return new AddressListAdapter(addressChangedListener, addressSelectedListener, strings);
    }

    public AddressListAdapter get(
            OnAddressChangedListener addressChangedListener, OnAddressSelectedListener addressSelectedListener
    ) {
        // The provider is asked again on each call, so every adapter gets whatever
        // LocalizedStrings the provider hands out at that moment.
        return newInstance(addressChangedListener, addressSelectedListener, (LocalizedStrings) this.presenterProvider.get());
    }
}

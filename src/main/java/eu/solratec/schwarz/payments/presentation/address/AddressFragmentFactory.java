/*
 * Shared factory that builds EditAddressFragment objects, each with the address id in its argument
 * bundle.
 */
package eu.solratec.schwarz.payments.presentation.address;

import android.os.Bundle;

public final class AddressFragmentFactory {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final AddressFragmentFactory instance = new AddressFragmentFactory();

    private AddressFragmentFactory() {
    }

    public final EditAddressFragment newInstance(String id) {
        EditAddressFragment fragment = new EditAddressFragment();
        Bundle arguments = new Bundle();
        // The id is stored under the key "id", so the fragment must read that same key; a null id
        // is stored as null.
        arguments.putString("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }
}

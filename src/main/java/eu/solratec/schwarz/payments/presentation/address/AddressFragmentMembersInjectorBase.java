/*
 * Static setters that fill AddressManagerFragment's injected fields one at a time. Each method
 * assigns its argument straight to a field, so a field stays unset until its setter runs, and a
 * null argument is stored as is.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings;
import eu.solratec.schwarz.payments.requirements.StringSupplier;

public abstract class AddressFragmentMembersInjectorBase implements MembersInjector {

    public static void injectFactory(
            AddressManagerFragment instance,
            AddressListAdapter.AddressAdapterFactory factory
    ) {
        instance.addressAdapterFactory = factory;
    }

    /**
     * Stores the LocalizedStrings in literalsProvider.
     */
    public static void injectRouter(
            AddressManagerFragment instance, LocalizedStrings strings
    ) {
        instance.literalsProvider = strings;
    }

    /**
     * Stores the PresenterCreator in presenterFactory.
     */
    public static void injectViewModelFactory(
            AddressManagerFragment view, AddressPresenterImpl.PresenterCreator creator
    ) {
        view.presenterFactory = creator;
    }

    /**
     * Stores the StringSupplier in tenderProvider.
     */
    public static void injectRequirements(
            AddressManagerFragment instance, StringSupplier requirements
    ) {
        instance.tenderProvider = requirements;
    }

}

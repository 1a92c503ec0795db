/*
 * Static setter for member injection: it stores the given EditAddressPresenterFactory in the
 * fragment's presenterFactory field.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.MembersInjector;

public abstract class AddressFragmentMembersInjector implements MembersInjector {

    public static void injectPresenter(
            EditAddressFragment instance, EditAddressPresenter.EditAddressPresenterFactory presenter
    ) {
        instance.presenterFactory = presenter;
    }

}

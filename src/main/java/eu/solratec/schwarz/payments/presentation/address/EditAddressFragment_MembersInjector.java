/*
 * Assigns the EditAddressPresenter.Factory straight into the fragment's presenterFactory field,
 * which is the only member set here.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.MembersInjector;

public abstract class EditAddressFragment_MembersInjector implements MembersInjector<EditAddressFragment> {
  public static void injectPresenterFactory(EditAddressFragment instance,
      EditAddressPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}

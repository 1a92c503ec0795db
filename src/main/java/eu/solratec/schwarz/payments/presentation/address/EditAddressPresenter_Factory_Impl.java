/*
 * Serves EditAddressPresenter.Factory by forwarding the view and scope from create to
 * EditAddressPresenter_Factory.createEditAddressPresenter.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EditAddressPresenter_Factory_Impl implements EditAddressPresenter.Factory {
  private final EditAddressPresenter_Factory delegateFactory;

  public EditAddressPresenter_Factory_Impl(EditAddressPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditAddressPresenter create(EditAddressContract.View view, CoroutineScope scope) {
    return delegateFactory.createEditAddressPresenter(view, scope);
  }

  public static Provider<EditAddressPresenter.Factory> createFactoryProvider(
      EditAddressPresenter_Factory delegateFactory) {
    // Each call of this method makes one Impl and hands it to InstanceFactory, which returns that
    // same object on every get.
    return InstanceFactory.create(new EditAddressPresenter_Factory_Impl(delegateFactory));
  }
}

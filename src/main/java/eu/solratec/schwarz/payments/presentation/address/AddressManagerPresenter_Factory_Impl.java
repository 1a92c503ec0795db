/*
 * Exposes AddressManagerPresenter_Factory as AddressManagerPresenter.Factory: create forwards
 * view, scope and origin unchanged to createAddressManagerPresenter.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddressManagerPresenter_Factory_Impl implements AddressManagerPresenter.Factory {
  private final AddressManagerPresenter_Factory delegateFactory;

  public AddressManagerPresenter_Factory_Impl(AddressManagerPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddressManagerPresenter create(AddressManagerContract.View view, CoroutineScope scope,
      String origin) {
    return delegateFactory.createAddressManagerPresenter(view, scope, origin);
  }

  public static Provider<AddressManagerPresenter.Factory> createFactoryProvider(
      AddressManagerPresenter_Factory delegateFactory) {
    // The Impl is built once here and held by InstanceFactory. All users of the returned provider
    // share it and, through it, the same delegate factory.
    return InstanceFactory.create(new AddressManagerPresenter_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts AddressAdapter_Factory to the AddressAdapter.Factory interface. Code that only has the
 * two callbacks can ask for an adapter and receive one with its literals provider already filled
 * in.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AddressAdapter_Factory_Impl implements AddressAdapter.Factory {
  private final AddressAdapter_Factory delegateFactory;

  public AddressAdapter_Factory_Impl(AddressAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AddressAdapter create(OnEditAddress onEditAddress, OnClickAddress onClickAddress) {
    return delegateFactory.createAddressAdapter(onEditAddress, onClickAddress);
  }

  public static Provider<AddressAdapter.Factory> createFactoryProvider(
      AddressAdapter_Factory delegateFactory) {
    // Wraps a single Impl in an InstanceFactory, so every lookup through the returned provider
    // yields that same object.
    return InstanceFactory.create(new AddressAdapter_Factory_Impl(delegateFactory));
  }
}

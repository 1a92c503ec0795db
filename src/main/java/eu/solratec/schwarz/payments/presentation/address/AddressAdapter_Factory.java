/*
 * Holds the injectable part of AddressAdapter construction, the literals provider, while the edit
 * and click callbacks come from the caller at creation time. createAddressAdapter combines the two
 * and calls newInstance. The class does not implement Dagger's Factory interface;
 * AddressAdapter_Factory_Impl exposes it as AddressAdapter.Factory.
 */
package eu.solratec.schwarz.payments.presentation.address;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

import javax.inject.Provider;

public final class AddressAdapter_Factory {
  private final Provider<InternalSchwarzPayLiteralsProvider> literalsProvider;

  public AddressAdapter_Factory(Provider<InternalSchwarzPayLiteralsProvider> literalsProvider) {
    this.literalsProvider = literalsProvider;
  }

  public AddressAdapter createAddressAdapter(OnEditAddress onEditAddress,
      OnClickAddress onClickAddress) {
    // The literals provider is resolved on every call, after the callbacks have been received.
    return newInstance(onEditAddress, onClickAddress, literalsProvider.get());
  }

  public static AddressAdapter_Factory create(
      Provider<InternalSchwarzPayLiteralsProvider> literalsProvider) {
    return new AddressAdapter_Factory(literalsProvider);
  }

  public static AddressAdapter newInstance(OnEditAddress onEditAddress,
      OnClickAddress onClickAddress, InternalSchwarzPayLiteralsProvider literalsProvider) {
    return new AddressAdapter(onEditAddress, onClickAddress, literalsProvider);
  }
}

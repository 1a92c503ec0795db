/*
 * Sets four fields on an AddressManagerFragment directly: the adapter factory, the presenter
 * factory, the tender provider and the literals provider. Each static method writes one field and
 * does nothing else. The fields must therefore be reachable from this package, and a null argument
 * is stored unchanged.
 */
package eu.solratec.schwarz.payments.presentation.address;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

public abstract class AddressManagerFragment_MembersInjector implements MembersInjector<AddressManagerFragment> {
  public static void injectAddressAdapterFactory(AddressManagerFragment instance,
      AddressAdapter.Factory addressAdapterFactory) {
    instance.addressAdapterFactory = addressAdapterFactory;
  }

  public static void injectPresenterFactory(AddressManagerFragment instance,
      AddressManagerPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectTenderProvider(AddressManagerFragment instance,
      SchwarzPayTenderProvider tenderProvider) {
    instance.tenderProvider = tenderProvider;
  }

  public static void injectLiteralsProvider(AddressManagerFragment instance,
      InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }
}

/*
 * Supplies AddressManagerPresenter objects whose arguments come from two sources. The view, a
 * CoroutineScope and an origin string are given by the caller on each call. The send-address use
 * case, the address-list use case, the session data and the tracking come from the four stored
 * providers. createAddressManagerPresenter resolves the providers at call time and passes all
 * seven values to newInstance in constructor order. AddressManagerPresenter_Factory_Impl wraps
 * this class and exposes it through the AddressManagerPresenter.Factory interface.
 */
package eu.solratec.schwarz.payments.presentation.address;

import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountAddressListUseCase;
import eu.solratec.schwarz.payments.domain.usecase.address.SendAddressUseCase;
import eu.solratec.schwarz.payments.presentation.tracking.AddressManagerTracking;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AddressManagerPresenter_Factory {
  private final Provider<SendAddressUseCase> sendAddressUseCaseProvider;

  private final Provider<GetUniqueAccountAddressListUseCase> uniqueAccountAddressListUseCaseProvider;

  private final Provider<SchwarzPaySessionDataProvider> sessionDataProvider;

  private final Provider<AddressManagerTracking> trackingProvider;

  public AddressManagerPresenter_Factory(Provider<SendAddressUseCase> sendAddressUseCaseProvider,
      Provider<GetUniqueAccountAddressListUseCase> uniqueAccountAddressListUseCaseProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
      Provider<AddressManagerTracking> trackingProvider) {
    this.sendAddressUseCaseProvider = sendAddressUseCaseProvider;
    this.uniqueAccountAddressListUseCaseProvider = uniqueAccountAddressListUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
    this.trackingProvider = trackingProvider;
  }

  /**
   * Each call constructs a new presenter tied to the view and scope given here. The origin string
   * is passed through unchanged.
   */
  public AddressManagerPresenter createAddressManagerPresenter(AddressManagerContract.View view,
      CoroutineScope scope, String origin) {
    return newInstance(view, scope, origin, sendAddressUseCaseProvider.get(), uniqueAccountAddressListUseCaseProvider.get(), sessionDataProvider.get(), trackingProvider.get());
  }

  public static AddressManagerPresenter_Factory create(
      Provider<SendAddressUseCase> sendAddressUseCaseProvider,
      Provider<GetUniqueAccountAddressListUseCase> uniqueAccountAddressListUseCaseProvider,
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
      Provider<AddressManagerTracking> trackingProvider) {
    return new AddressManagerPresenter_Factory(sendAddressUseCaseProvider, uniqueAccountAddressListUseCaseProvider, sessionDataProvider, trackingProvider);
  }

  public static AddressManagerPresenter newInstance(AddressManagerContract.View view,
      CoroutineScope scope, String origin, SendAddressUseCase sendAddressUseCase,
      GetUniqueAccountAddressListUseCase uniqueAccountAddressListUseCase,
      SchwarzPaySessionDataProvider sessionDataProvider, AddressManagerTracking tracking) {
    // The caller-given values come first, followed by the injected ones, matching the presenter
    // constructor's parameter order.
    return new AddressManagerPresenter(view, scope, origin, sendAddressUseCase, uniqueAccountAddressListUseCase, sessionDataProvider, tracking);
  }
}

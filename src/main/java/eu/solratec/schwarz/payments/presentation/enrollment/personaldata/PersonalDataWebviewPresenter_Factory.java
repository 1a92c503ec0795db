/*
 * Builds PersonalDataWebviewPresenter objects from a view and a CoroutineScope given per call,
 * plus four injected dependencies: session data, an access token provider, an address-list use
 * case and event tracking. The constructor and create only store the four providers. get asks each
 * provider for a value at call time and hands all six values to newInstance, which calls the
 * presenter constructor. PersonalDataWebviewPresenter_Factory_Impl forwards its create calls to
 * get.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountAddressListUseCase;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPaySessionDataProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PersonalDataWebviewPresenter_Factory {
  // The fields hold providers, so nothing is resolved until get runs. The constructor parameters
  // sessionDataProvider and accessTokenProvider map to fields that carry an extra Provider suffix.
  private final Provider<SchwarzPaySessionDataProvider> sessionDataProviderProvider;

  private final Provider<SchwarzPayAccessTokenProvider> accessTokenProviderProvider;

  private final Provider<GetUniqueAccountAddressListUseCase> addressListUseCaseProvider;

  private final Provider<InternalSchwarzPayTrackEventUseCase> trackEventUseCaseProvider;

  public PersonalDataWebviewPresenter_Factory(
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
      Provider<SchwarzPayAccessTokenProvider> accessTokenProvider,
      Provider<GetUniqueAccountAddressListUseCase> addressListUseCaseProvider,
      Provider<InternalSchwarzPayTrackEventUseCase> trackEventUseCaseProvider) {
    this.sessionDataProviderProvider = sessionDataProvider;
    this.accessTokenProviderProvider = accessTokenProvider;
    this.addressListUseCaseProvider = addressListUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  // Values are fetched in field order and passed by position, so this order must match
  // newInstance's parameters: view, scope, session data, access token, address list, tracking.
  public PersonalDataWebviewPresenter get(PersonalDataWebviewContract.View view,
      CoroutineScope coroutineScope) {
    return newInstance(view, coroutineScope, sessionDataProviderProvider.get(), accessTokenProviderProvider.get(), addressListUseCaseProvider.get(), trackEventUseCaseProvider.get());
  }

  public static PersonalDataWebviewPresenter_Factory create(
      Provider<SchwarzPaySessionDataProvider> sessionDataProvider,
      Provider<SchwarzPayAccessTokenProvider> accessTokenProvider,
      Provider<GetUniqueAccountAddressListUseCase> addressListUseCaseProvider,
      Provider<InternalSchwarzPayTrackEventUseCase> trackEventUseCaseProvider) {
    return new PersonalDataWebviewPresenter_Factory(sessionDataProvider, accessTokenProvider, addressListUseCaseProvider, trackEventUseCaseProvider);
  }

  // Can be called without a factory instance when the dependencies already exist; it adds no
  // checks of its own.
  public static PersonalDataWebviewPresenter newInstance(
      PersonalDataWebviewContract.View view, CoroutineScope coroutineScope,
      SchwarzPaySessionDataProvider sessionDataProvider,
      SchwarzPayAccessTokenProvider accessTokenProvider,
      GetUniqueAccountAddressListUseCase addressListUseCase,
      InternalSchwarzPayTrackEventUseCase trackEventUseCase) {
    return new PersonalDataWebviewPresenter(view, coroutineScope, sessionDataProvider, accessTokenProvider, addressListUseCase, trackEventUseCase);
  }
}

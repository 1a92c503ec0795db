/*
 * Creates EditAddressPresenter instances from two kinds of input. The view and the CoroutineScope
 * are given by the caller. The edit-address URL use case and the access token provider come from
 * the stored providers. createEditAddressPresenter resolves both providers on each call and passes
 * the four values to newInstance in constructor order. EditAddressPresenter_Factory_Impl wraps
 * this class to serve the EditAddressPresenter.Factory interface.
 */
package eu.solratec.schwarz.payments.presentation.address;

import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountEditAddressUrlUseCase;
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EditAddressPresenter_Factory {
  private final Provider<GetUniqueAccountEditAddressUrlUseCase> addressUrlUseCaseProvider;

  private final Provider<SchwarzPayAccessTokenProvider> accessTokenProvider;

  public EditAddressPresenter_Factory(
      Provider<GetUniqueAccountEditAddressUrlUseCase> addressUrlUseCaseProvider,
      Provider<SchwarzPayAccessTokenProvider> accessTokenProvider) {
    this.addressUrlUseCaseProvider = addressUrlUseCaseProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  public EditAddressPresenter createEditAddressPresenter(EditAddressContract.View view,
      CoroutineScope scope) {
    // The URL use case is resolved before the access token provider. Each call returns a new
    // presenter bound to the given view and scope.
    return newInstance(view, scope, addressUrlUseCaseProvider.get(), accessTokenProvider.get());
  }

  public static EditAddressPresenter_Factory create(
      Provider<GetUniqueAccountEditAddressUrlUseCase> addressUrlUseCaseProvider,
      Provider<SchwarzPayAccessTokenProvider> accessTokenProvider) {
    return new EditAddressPresenter_Factory(addressUrlUseCaseProvider, accessTokenProvider);
  }

  public static EditAddressPresenter newInstance(EditAddressContract.View view, CoroutineScope scope,
      GetUniqueAccountEditAddressUrlUseCase addressUrlUseCase,
      SchwarzPayAccessTokenProvider accessTokenProvider) {
    return new EditAddressPresenter(view, scope, addressUrlUseCase, accessTokenProvider);
  }
}

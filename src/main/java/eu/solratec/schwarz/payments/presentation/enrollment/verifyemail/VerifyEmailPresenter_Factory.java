/*
 * Creates VerifyEmailPresenter instances by combining four injected Provider fields with a view
 * and a coroutine scope supplied by the caller. It does not implement Dagger's Factory, since its
 * get takes arguments.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

import eu.solratec.schwarz.payments.domain.usecase.enrollment.CheckValidEmailUseCase;
import eu.solratec.schwarz.payments.domain.usecase.enrollment.SendValidationEmailUseCase;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The two use cases, the SSO URL proxy and the tracker come from Provider fields; the view and the
 * coroutine scope are passed in on each call, because they are only known when the presenter is
 * created.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyEmailPresenter_Factory {
  // Each provider is asked once per get, so a presenter receives whatever instances its providers
  // hand out at that moment.
  private final Provider<CheckValidEmailUseCase> checkValidEmailUseCaseProvider;

  private final Provider<SendValidationEmailUseCase> sendValidationEmailUseCaseProvider;

  private final Provider<SsoUrlsProxy> ssoUrlsProxyProvider;

  private final Provider<InternalSchwarzPayTrackEventUseCase> trackEventUseCaseProvider;

  // The parameter order follows the presenter's constructor after its view and scope.
  public VerifyEmailPresenter_Factory(
      Provider<CheckValidEmailUseCase> checkValidEmailUseCaseProvider,
      Provider<SendValidationEmailUseCase> sendValidationEmailUseCaseProvider,
      Provider<SsoUrlsProxy> ssoUrlsProxyProvider,
      Provider<InternalSchwarzPayTrackEventUseCase> trackEventUseCaseProvider) {
    this.checkValidEmailUseCaseProvider = checkValidEmailUseCaseProvider;
    this.sendValidationEmailUseCaseProvider = sendValidationEmailUseCaseProvider;
    this.ssoUrlsProxyProvider = ssoUrlsProxyProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  // A new presenter on every call; view and mainScope go first, matching the constructor's order,
  // followed by the four resolved dependencies.
  public VerifyEmailPresenter get(VerifyEmailContract.View view, CoroutineScope mainScope) {
    return newInstance(view, mainScope, checkValidEmailUseCaseProvider.get(), sendValidationEmailUseCaseProvider.get(), ssoUrlsProxyProvider.get(), trackEventUseCaseProvider.get());
  }

  // Only stores the providers; nothing is resolved until get.
  public static VerifyEmailPresenter_Factory create(
      Provider<CheckValidEmailUseCase> checkValidEmailUseCaseProvider,
      Provider<SendValidationEmailUseCase> sendValidationEmailUseCaseProvider,
      Provider<SsoUrlsProxy> ssoUrlsProxyProvider,
      Provider<InternalSchwarzPayTrackEventUseCase> trackEventUseCaseProvider) {
    return new VerifyEmailPresenter_Factory(checkValidEmailUseCaseProvider, sendValidationEmailUseCaseProvider, ssoUrlsProxyProvider, trackEventUseCaseProvider);
  }

  // Bypasses the providers entirely, so a caller holding concrete use cases, proxy and tracker can
  // build a presenter directly.
  public static VerifyEmailPresenter newInstance(VerifyEmailContract.View view,
      CoroutineScope mainScope, CheckValidEmailUseCase checkValidEmailUseCase,
      SendValidationEmailUseCase sendValidationEmailUseCase, SsoUrlsProxy ssoUrlsProxy,
      InternalSchwarzPayTrackEventUseCase trackEventUseCase) {
    return new VerifyEmailPresenter(view, mainScope, checkValidEmailUseCase, sendValidationEmailUseCase, ssoUrlsProxy, trackEventUseCase);
  }
}

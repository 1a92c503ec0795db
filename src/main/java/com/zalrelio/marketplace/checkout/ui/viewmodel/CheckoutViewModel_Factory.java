/*
 * Builds CheckoutViewModel instances from six dependencies: a UrlChecker, a RemoteLogger, and use
 * cases for session status, the base web URL, setting a cookie and refreshing the session. Each
 * dependency is held as a provider. get() resolves all six once per call and passes them to
 * newInstance, which invokes the constructor. create() wraps the constructor, and newInstance
 * serves callers that already hold resolved objects.
 */
package com.zalrelio.marketplace.checkout.ui.viewmodel;

import com.zalrelio.marketplace.common.session.domain.GetSessionStatusUseCase;
import com.zalrelio.marketplace.common.session.domain.RefreshSessionUseCase;
import com.zalrelio.marketplace.common.session.domain.SetCookieUseCase;
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase;
import com.zalrelio.marketplace.util.UrlChecker;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Providers defer resolution until get(), so building the factory creates no dependency.
   */
  private final Provider<UrlChecker> urlCheckerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider;

  private final Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider;

  private final Provider<SetCookieUseCase> setCookieUseCaseProvider;

  private final Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider;

  public CheckoutViewModel_Factory(Provider<UrlChecker> urlCheckerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider) {
    this.urlCheckerProvider = urlCheckerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.getSessionStatusUseCaseProvider = getSessionStatusUseCaseProvider;
    this.getBaseWebUrlUseCaseProvider = getBaseWebUrlUseCaseProvider;
    this.setCookieUseCaseProvider = setCookieUseCaseProvider;
    this.refreshSessionUseCaseProvider = refreshSessionUseCaseProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Resolves all six providers again on every call. Argument order follows newInstance, and
    // because the six parameter types are distinct, a misordering fails to compile.
    return newInstance(urlCheckerProvider.get(), remoteLoggerProvider.get(), getSessionStatusUseCaseProvider.get(), getBaseWebUrlUseCaseProvider.get(), setCookieUseCaseProvider.get(), refreshSessionUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, with nothing cached.
   */
  public static CheckoutViewModel_Factory create(Provider<UrlChecker> urlCheckerProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<GetSessionStatusUseCase> getSessionStatusUseCaseProvider,
      Provider<GetBaseWebUrlUseCase> getBaseWebUrlUseCaseProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider) {
    return new CheckoutViewModel_Factory(urlCheckerProvider, remoteLoggerProvider, getSessionStatusUseCaseProvider, getBaseWebUrlUseCaseProvider, setCookieUseCaseProvider, refreshSessionUseCaseProvider);
  }

  /**
   * Takes ready dependencies and forwards them in constructor order without adding checks of its
   * own.
   */
  public static CheckoutViewModel newInstance(UrlChecker urlChecker, RemoteLogger remoteLogger,
      GetSessionStatusUseCase getSessionStatusUseCase,
      GetBaseWebUrlUseCase getBaseWebUrlUseCase, SetCookieUseCase setCookieUseCase,
      RefreshSessionUseCase refreshSessionUseCase) {
    return new CheckoutViewModel(urlChecker, remoteLogger, getSessionStatusUseCase, getBaseWebUrlUseCase, setCookieUseCase, refreshSessionUseCase);
  }
}

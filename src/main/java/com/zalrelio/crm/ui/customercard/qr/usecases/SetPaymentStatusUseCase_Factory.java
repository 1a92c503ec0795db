/*
 * Builds SetPaymentStatusUseCase, the widest of these factories, from the PrivaTra and MPay scope
 * checks, the PrivaTra status setter, the notifications-enabled check and
 * HasInternetConnectionUseCase. The constructor stores the five providers, which are only read
 * afterwards. get queries each in the order the constructor declares them and forwards the results
 * to newInstance, the one place that calls the use case's constructor. Two create overloads let
 * callers supply either javax.inject or dagger.internal providers.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases;

import com.zalrelio.common.util.AreNotificationsEnabledUseCase;
import com.zalrelio.crm.ui.customercard.privatra.IsPrivaTraScopeUseCase;
import com.zalrelio.crm.ui.customercard.privatra.SetPrivaTraPaymentStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies SetPaymentStatusUseCase with five dependencies: the two scope checks, the PrivaTra
 * status setter, the notifications check and the internet check. No instance is kept between
 * calls.
 */
public final class SetPaymentStatusUseCase_Factory implements Factory<SetPaymentStatusUseCase> {
  private final Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider;

  private final Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider;

  private final Provider<SetPrivaTraPaymentStatusUseCase> setPrivaTraPaymentStatusUseCaseProvider;

  private final Provider<AreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider;

  /**
   * HasInternetConnectionUseCase_Factory, in the same package, is one provider that can back this
   * field; it builds its use case from the Application.
   */
  private final Provider<HasInternetConnectionUseCase> hasInternetConnectionUseCaseProvider;

  public SetPaymentStatusUseCase_Factory(
      Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      Provider<SetPrivaTraPaymentStatusUseCase> setPrivaTraPaymentStatusUseCaseProvider,
      Provider<AreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider,
      Provider<HasInternetConnectionUseCase> hasInternetConnectionUseCaseProvider) {
    this.isPrivaTraScopeUseCaseProvider = isPrivaTraScopeUseCaseProvider;
    this.isMPayScopeUseCaseProvider = isMPayScopeUseCaseProvider;
    this.setPrivaTraPaymentStatusUseCaseProvider = setPrivaTraPaymentStatusUseCaseProvider;
    this.areNotificationsEnabledUseCaseProvider = areNotificationsEnabledUseCaseProvider;
    this.hasInternetConnectionUseCaseProvider = hasInternetConnectionUseCaseProvider;
  }

  /**
   * The five provider calls run in sequence. If any one throws, the use case is not built and the
   * exception propagates from get unchanged, since nothing here catches it.
   */
  @Override
  public SetPaymentStatusUseCase get() {
    return
        newInstance(
            isPrivaTraScopeUseCaseProvider.get(),
            isMPayScopeUseCaseProvider.get(),
            setPrivaTraPaymentStatusUseCaseProvider.get(),
            areNotificationsEnabledUseCaseProvider.get(),
            hasInternetConnectionUseCaseProvider.get());
  }

  /**
   * Adapts each of the five javax.inject providers with Providers.asDaggerProvider before storing
   * them, so get can treat all fields alike.
   */
  public static SetPaymentStatusUseCase_Factory create(
      javax.inject.Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      javax.inject.Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      javax.inject.Provider<SetPrivaTraPaymentStatusUseCase> setPrivaTraPaymentStatusUseCaseProvider,
      javax.inject.Provider<AreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider,
      javax.inject.Provider<HasInternetConnectionUseCase> hasInternetConnectionUseCaseProvider) {
    return new SetPaymentStatusUseCase_Factory(Providers.asDaggerProvider(isPrivaTraScopeUseCaseProvider), Providers.asDaggerProvider(isMPayScopeUseCaseProvider), Providers.asDaggerProvider(setPrivaTraPaymentStatusUseCaseProvider), Providers.asDaggerProvider(areNotificationsEnabledUseCaseProvider), Providers.asDaggerProvider(hasInternetConnectionUseCaseProvider));
  }

  public static SetPaymentStatusUseCase_Factory create(
      Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      Provider<SetPrivaTraPaymentStatusUseCase> setPrivaTraPaymentStatusUseCaseProvider,
      Provider<AreNotificationsEnabledUseCase> areNotificationsEnabledUseCaseProvider,
      Provider<HasInternetConnectionUseCase> hasInternetConnectionUseCaseProvider) {
    return new SetPaymentStatusUseCase_Factory(isPrivaTraScopeUseCaseProvider, isMPayScopeUseCaseProvider, setPrivaTraPaymentStatusUseCaseProvider, areNotificationsEnabledUseCaseProvider, hasInternetConnectionUseCaseProvider);
  }

  /**
   * Since every parameter has a different type, swapping arguments here or in get fails to compile
   * rather than miswiring silently. Adding a dependency means extending the field list, the
   * constructor, both create overloads, get and this method together.
   */
  public static SetPaymentStatusUseCase newInstance(
      IsPrivaTraScopeUseCase isPrivaTraScopeUseCase,
      IsMPayScopeUseCase isMPayScopeUseCase,
      SetPrivaTraPaymentStatusUseCase setPrivaTraPaymentStatusUseCase,
      AreNotificationsEnabledUseCase areNotificationsEnabledUseCase,
      HasInternetConnectionUseCase hasInternetConnectionUseCase) {
    return new SetPaymentStatusUseCase(isPrivaTraScopeUseCase, isMPayScopeUseCase, setPrivaTraPaymentStatusUseCase, areNotificationsEnabledUseCase, hasInternetConnectionUseCase);
  }
}

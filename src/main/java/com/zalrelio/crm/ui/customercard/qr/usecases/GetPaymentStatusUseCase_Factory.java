/*
 * Builds GetPaymentStatusUseCase objects for dependency injection from three providers: the
 * PrivaTra scope check, the MPay scope check and the PrivaTra active-payment lookup. The providers
 * are fixed at construction. Each call to get pulls one value from each provider and hands them to
 * newInstance, which calls the use case's constructor. The factory keeps no built use case, so
 * every get yields a new object.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases;

import com.zalrelio.crm.ui.customercard.privatra.GetPrivaTraPaymentActiveUseCase;
import com.zalrelio.crm.ui.customercard.privatra.IsPrivaTraScopeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetPaymentStatusUseCase_Factory implements Factory<GetPaymentStatusUseCase> {
  /**
   * These providers are set once and only read afterwards. None is null-checked here, so a null
   * provider fails with a NullPointerException at the first get rather than at construction.
   */
  private final Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider;

  private final Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider;

  private final Provider<GetPrivaTraPaymentActiveUseCase> getPrivaTraPaymentActiveUseCaseProvider;

  public GetPaymentStatusUseCase_Factory(
      Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      Provider<GetPrivaTraPaymentActiveUseCase> getPrivaTraPaymentActiveUseCaseProvider) {
    this.isPrivaTraScopeUseCaseProvider = isPrivaTraScopeUseCaseProvider;
    this.isMPayScopeUseCaseProvider = isMPayScopeUseCaseProvider;
    this.getPrivaTraPaymentActiveUseCaseProvider = getPrivaTraPaymentActiveUseCaseProvider;
  }

  /**
   * Providers are queried left to right in constructor-parameter order, so any side effect of
   * building one dependency happens before the next one is built.
   */
  @Override
  public GetPaymentStatusUseCase get() {
    return
        newInstance(
            isPrivaTraScopeUseCaseProvider.get(),
            isMPayScopeUseCaseProvider.get(),
            getPrivaTraPaymentActiveUseCaseProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each through Providers.asDaggerProvider, so the
   * stored fields all share one provider type whichever overload was used.
   */
  public static GetPaymentStatusUseCase_Factory create(
      javax.inject.Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      javax.inject.Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      javax.inject.Provider<GetPrivaTraPaymentActiveUseCase> getPrivaTraPaymentActiveUseCaseProvider) {
    return new GetPaymentStatusUseCase_Factory(Providers.asDaggerProvider(isPrivaTraScopeUseCaseProvider), Providers.asDaggerProvider(isMPayScopeUseCaseProvider), Providers.asDaggerProvider(getPrivaTraPaymentActiveUseCaseProvider));
  }

  public static GetPaymentStatusUseCase_Factory create(
      Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider,
      Provider<GetPrivaTraPaymentActiveUseCase> getPrivaTraPaymentActiveUseCaseProvider) {
    return new GetPaymentStatusUseCase_Factory(isPrivaTraScopeUseCaseProvider, isMPayScopeUseCaseProvider, getPrivaTraPaymentActiveUseCaseProvider);
  }

  public static GetPaymentStatusUseCase newInstance(
      IsPrivaTraScopeUseCase isPrivaTraScopeUseCase,
      IsMPayScopeUseCase isMPayScopeUseCase,
      GetPrivaTraPaymentActiveUseCase getPrivaTraPaymentActiveUseCase) {
    return new GetPaymentStatusUseCase(isPrivaTraScopeUseCase, isMPayScopeUseCase, getPrivaTraPaymentActiveUseCase);
  }
}

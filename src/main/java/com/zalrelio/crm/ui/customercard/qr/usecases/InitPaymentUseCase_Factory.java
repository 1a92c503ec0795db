/*
 * Assembles InitPaymentUseCase from four parts: the PrivaTra and MPay init use cases for the
 * customer card, plus the matching scope checks. This class makes no choice between the two
 * payment paths; it resolves all four providers and passes the results to the constructor through
 * newInstance. Each of the four parameters has a distinct type, so a misordered argument in get,
 * create or newInstance is caught at compile time rather than silently miswired.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases;

import com.zalrelio.crm.ui.customercard.privatra.InitPrivaTraForKCardUseCase;
import com.zalrelio.crm.ui.customercard.privatra.IsPrivaTraScopeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InitPaymentUseCase_Factory implements Factory<InitPaymentUseCase> {
  /**
   * The four provider fields are final and assigned once in the constructor; get only reads them,
   * so the factory does not change after creation.
   */
  private final Provider<InitPrivaTraForKCardUseCase> initPrivaTraForKCardUseCaseProvider;

  private final Provider<InitMPayForKCardUseCase> initMPayForKCardUseCaseProvider;

  private final Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider;

  private final Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider;

  /**
   * No argument is checked for null; a null provider surfaces as a NullPointerException only when
   * get runs.
   */
  public InitPaymentUseCase_Factory(
      Provider<InitPrivaTraForKCardUseCase> initPrivaTraForKCardUseCaseProvider,
      Provider<InitMPayForKCardUseCase> initMPayForKCardUseCaseProvider,
      Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider) {
    this.initPrivaTraForKCardUseCaseProvider = initPrivaTraForKCardUseCaseProvider;
    this.initMPayForKCardUseCaseProvider = initMPayForKCardUseCaseProvider;
    this.isPrivaTraScopeUseCaseProvider = isPrivaTraScopeUseCaseProvider;
    this.isMPayScopeUseCaseProvider = isMPayScopeUseCaseProvider;
  }

  @Override
  public InitPaymentUseCase get() {
    // All four providers are resolved on every call, in this order: PrivaTra init, MPay init,
    // PrivaTra scope, MPay scope. Both init use cases are therefore built even if only one scope
    // applies.
    return
        newInstance(
            initPrivaTraForKCardUseCaseProvider.get(),
            initMPayForKCardUseCaseProvider.get(),
            isPrivaTraScopeUseCaseProvider.get(),
            isMPayScopeUseCaseProvider.get());
  }

  /**
   * Each javax.inject provider is adapted separately with Providers.asDaggerProvider, keeping the
   * same four-argument order as the constructor.
   */
  public static InitPaymentUseCase_Factory create(
      javax.inject.Provider<InitPrivaTraForKCardUseCase> initPrivaTraForKCardUseCaseProvider,
      javax.inject.Provider<InitMPayForKCardUseCase> initMPayForKCardUseCaseProvider,
      javax.inject.Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      javax.inject.Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider) {
    return new InitPaymentUseCase_Factory(Providers.asDaggerProvider(initPrivaTraForKCardUseCaseProvider), Providers.asDaggerProvider(initMPayForKCardUseCaseProvider), Providers.asDaggerProvider(isPrivaTraScopeUseCaseProvider), Providers.asDaggerProvider(isMPayScopeUseCaseProvider));
  }

  public static InitPaymentUseCase_Factory create(
      Provider<InitPrivaTraForKCardUseCase> initPrivaTraForKCardUseCaseProvider,
      Provider<InitMPayForKCardUseCase> initMPayForKCardUseCaseProvider,
      Provider<IsPrivaTraScopeUseCase> isPrivaTraScopeUseCaseProvider,
      Provider<IsMPayScopeUseCase> isMPayScopeUseCaseProvider) {
    return new InitPaymentUseCase_Factory(initPrivaTraForKCardUseCaseProvider, initMPayForKCardUseCaseProvider, isPrivaTraScopeUseCaseProvider, isMPayScopeUseCaseProvider);
  }

  /**
   * Takes already-built dependencies, so callers can construct the use case without providers; get
   * delegates here, so both routes end at the same constructor call.
   */
  public static InitPaymentUseCase newInstance(
      InitPrivaTraForKCardUseCase initPrivaTraForKCardUseCase,
      InitMPayForKCardUseCase initMPayForKCardUseCase,
      IsPrivaTraScopeUseCase isPrivaTraScopeUseCase,
      IsMPayScopeUseCase isMPayScopeUseCase) {
    return new InitPaymentUseCase(initPrivaTraForKCardUseCase, initMPayForKCardUseCase, isPrivaTraScopeUseCase, isMPayScopeUseCase);
  }
}

/*
 * Supplies InitMPayForKCardUseCase with the Application and an MPayPushTokenHelperFacade. Both
 * providers are stored at construction. On each get the application is pulled first and the helper
 * second, then newInstance invokes the constructor, so every get builds a fresh use case.
 */
package com.zalrelio.crm.ui.customercard.qr.usecases;

import android.app.Application;

import com.zalrelio.common.facade.payment.MPayPushTokenHelperFacade;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InitMPayForKCardUseCase_Factory implements Factory<InitMPayForKCardUseCase> {
  private final Provider<Application> applicationProvider;

  private final Provider<MPayPushTokenHelperFacade> mPayPushTokenHelperProvider;

  public InitMPayForKCardUseCase_Factory(
      Provider<Application> applicationProvider,
      Provider<MPayPushTokenHelperFacade> mPayPushTokenHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.mPayPushTokenHelperProvider = mPayPushTokenHelperProvider;
  }

  @Override
  public InitMPayForKCardUseCase get() {
    return
        newInstance(
            applicationProvider.get(),
            mPayPushTokenHelperProvider.get());
  }

  /**
   * Adapts both javax.inject providers before storing them, so later calls to get see only
   * dagger.internal providers.
   */
  public static InitMPayForKCardUseCase_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<MPayPushTokenHelperFacade> mPayPushTokenHelperProvider) {
    return new InitMPayForKCardUseCase_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(mPayPushTokenHelperProvider));
  }

  public static InitMPayForKCardUseCase_Factory create(
      Provider<Application> applicationProvider,
      Provider<MPayPushTokenHelperFacade> mPayPushTokenHelperProvider) {
    return new InitMPayForKCardUseCase_Factory(applicationProvider, mPayPushTokenHelperProvider);
  }

  /**
   * Usable without any provider: a caller that already holds both dependencies gets a use case
   * directly. The get method routes through this same method, so construction lives in one place.
   */
  public static InitMPayForKCardUseCase newInstance(
      Application application,
      MPayPushTokenHelperFacade mPayPushTokenHelper) {
    return new InitMPayForKCardUseCase(application, mPayPushTokenHelper);
  }
}

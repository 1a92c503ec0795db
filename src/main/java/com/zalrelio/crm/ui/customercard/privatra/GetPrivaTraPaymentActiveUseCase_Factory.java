/*
 * Wires GetPrivaTraPaymentActiveUseCase into Dagger. The factory holds one provider for a
 * PrivaTraPaymentController; get() pulls a controller from it and hands it to newInstance, which
 * calls the use case constructor. The two create overloads accept either provider type and end at
 * the same constructor.
 */
package com.zalrelio.crm.ui.customercard.privatra;

import com.zalrelio.common.facade.privatra.PrivaTraPaymentController;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new GetPrivaTraPaymentActiveUseCase on every get(); any sharing of instances comes from
 * the binding scope, not from this factory.
 */
public final class GetPrivaTraPaymentActiveUseCase_Factory implements Factory<GetPrivaTraPaymentActiveUseCase> {
  /**
   * Queried again on every get(), so each use case receives whatever controller this provider
   * yields at that moment.
   */
  private final Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider;

  public GetPrivaTraPaymentActiveUseCase_Factory(
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider) {
    this.privaTraPaymentControllerProvider = privaTraPaymentControllerProvider;
  }

  @Override
  public GetPrivaTraPaymentActiveUseCase get() {
    return newInstance(privaTraPaymentControllerProvider.get());
  }

  public static GetPrivaTraPaymentActiveUseCase_Factory create(
      javax.inject.Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider) {
    // The javax.inject provider is wrapped with Providers.asDaggerProvider so both overloads store
    // the same field type.
    return new GetPrivaTraPaymentActiveUseCase_Factory(Providers.asDaggerProvider(privaTraPaymentControllerProvider));
  }

  public static GetPrivaTraPaymentActiveUseCase_Factory create(
      Provider<PrivaTraPaymentController> privaTraPaymentControllerProvider) {
    return new GetPrivaTraPaymentActiveUseCase_Factory(privaTraPaymentControllerProvider);
  }

  public static GetPrivaTraPaymentActiveUseCase newInstance(
      PrivaTraPaymentController privaTraPaymentController) {
    return new GetPrivaTraPaymentActiveUseCase(privaTraPaymentController);
  }
}

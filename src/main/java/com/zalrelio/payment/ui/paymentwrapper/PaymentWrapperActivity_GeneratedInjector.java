package com.zalrelio.payment.ui.paymentwrapper;

/**
 * Entry point that the component implements in order to inject a PaymentWrapperActivity.
 */
public interface PaymentWrapperActivity_GeneratedInjector {
  void injectPaymentWrapperActivity(PaymentWrapperActivity paymentWrapperActivity);
}

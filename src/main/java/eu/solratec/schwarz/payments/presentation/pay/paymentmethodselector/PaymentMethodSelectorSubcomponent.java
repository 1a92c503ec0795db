/*
 * Declares an injector for PaymentMethodSelectorFragment and a builder whose fragment call returns
 * the finished subcomponent directly.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector;

public interface PaymentMethodSelectorSubcomponent {
  void inject(PaymentMethodSelectorFragment fragment);

  public interface PaymentMethodSelectorSubcomponentBuilder {
    PaymentMethodSelectorSubcomponent fragment(PaymentMethodSelectorFragment fragment);
  }
}

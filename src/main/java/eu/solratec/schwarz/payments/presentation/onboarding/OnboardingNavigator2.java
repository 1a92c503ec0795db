/*
 * Declares four onboarding navigation targets: close, next step, payment methods and terms. Each
 * one receives the same payment type and e-mail pair.
 */
package eu.solratec.schwarz.payments.presentation.onboarding;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface OnboardingNavigator2 {
  void navigateToClose(PaymentType paymentType, String email);

  void navigateToNextStep(PaymentType paymentType, String email);

  void navigateToPaymentMethods(PaymentType paymentType, String email);

  void navigateToTerms(PaymentType paymentType, String email);
}

/*
 * SCA preauth outcomes: approval, decline or error, each with a payment type and text, plus a
 * retry prompt.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface ScaPreauthView {
  void showApproval(PaymentType type, String text);

  void showDeclined(PaymentType type, String text);

  void showError(PaymentType type, String text);

  void showRetry();
}

/*
 * SCA QR outcomes: a cancel, or a decline, error or authorization, each carrying a payment type
 * and text.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface ScaQrListener {
  void onCancel();

  void onDeclined(PaymentType type, String text);

  void onError(PaymentType type, String text);

  void onPaymentAuthorized(PaymentType type, String text);
}

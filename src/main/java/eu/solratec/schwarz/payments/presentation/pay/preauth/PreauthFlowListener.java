/*
 * Collects preauth flow events. Back, cancel, complete, retry and dismiss take no data, while the
 * rest pass a pagotacActualId with a payment type, payment string, message or extra text.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import eu.solratec.schwarz.payments.domain.model.PaymentType;
import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.PayTokenState;

public interface PreauthFlowListener {
  void onBack();

  void onCancel();

  void onComplete();

  /**
   * onPaymentResult is the only event that also carries a PayTokenState.
   */
  void onPaymentResult(String pagotacActualId, PaymentType payment, PayTokenState state);

  void onRetry();

  void showMessage(String pagotacActualId, String message);

  void onDetailsChanged(String pagotacActualId, String payment);

  void onDetailsShown(String pagotacActualId, String payment, String subtitle);

  void onDismiss();

  void onPaymentSelected(String pagotacActualId, PaymentType payment);

  void onPaymentStarted(String pagotacActualId, PaymentType payment);

  void onWebViewOpened(String pagotacActualId, String payment, String string);
}

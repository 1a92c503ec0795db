/*
 * Preauth sheet contract: start, toggle loading, show payment details or a retry, dismiss, and
 * take a kotlin.jvm.functions.l as the dismiss listener.
 */
package eu.solratec.schwarz.payments.presentation.pay.preauth;

import eu.solratec.schwarz.payments.domain.model.PaymentMethod;
import eu.solratec.schwarz.payments.domain.model.PaymentMethods;

public interface PreauthView {
  void setOnDismissListener(kotlin.jvm.functions.l onDismissListener);

  void dismiss();

  void setLoading(boolean isLoading);

  void showPaymentDetails(PaymentMethod payment, PaymentMethods paymentList);

  void showRetry();

  void start();
}

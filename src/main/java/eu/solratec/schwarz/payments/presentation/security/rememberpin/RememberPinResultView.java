/*
 * Declares how the result screen shows a message and button text for a payment type, reacts to a
 * timeout given in milliseconds, and handles retry.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface RememberPinResultView {
    void showResult(String message, String buttonText, PaymentType paymentType);
    void onTimeout(long delayMs);
    void onRetry();
}

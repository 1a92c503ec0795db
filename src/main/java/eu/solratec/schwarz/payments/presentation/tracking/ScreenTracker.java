/*
 * Declares four screen tracking hooks (open, close, submit, cancel), each keyed by a screen name
 * and the payment type in use.
 */
package eu.solratec.schwarz.payments.presentation.tracking;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface ScreenTracker {
    void trackOpen(String screenName, PaymentType paymentType);
    void trackClose(String screenName, PaymentType paymentType);
    void trackSubmit(String screenName, PaymentType paymentType);
    void trackCancel(String screenName, PaymentType paymentType);
}

/*
 * Declares the tracking calls for a payment screen: lifecycle start, stop, visibility, refresh,
 * and named events tagged with a payment type.
 */
package eu.solratec.schwarz.payments.presentation.tracking;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface PaymentTracking {
    void trackStart();
    void trackStop();
    void trackVisibility(boolean isOpen);
    void trackRefresh();

    void trackEvent(String message, PaymentType paymentType);

    void trackEventWithValue(String message, PaymentType paymentType);
}

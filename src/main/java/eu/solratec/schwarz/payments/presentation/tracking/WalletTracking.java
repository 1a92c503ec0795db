/*
 * Declares wallet tracking hooks: a loading flag, card events that receive the affected
 * PaymentProfile, and card-independent events for none, reset, clear and finish.
 */
package eu.solratec.schwarz.payments.presentation.tracking;

import eu.solratec.schwarz.payments.domain.model.PaymentProfile;

public interface WalletTracking {
    void setLoading(boolean isLoading);

    void trackCardOpened(PaymentProfile paymentProfile);

    void trackCardDeleted(PaymentProfile paymentProfile);
    void trackCardUpdated(PaymentProfile paymentProfile);
    void trackCardSelected(PaymentProfile paymentProfile);
    void trackNone();
    void trackCardFocused(PaymentProfile paymentProfile);
    void trackReset();
    void trackClear();

    void trackFinish();
}

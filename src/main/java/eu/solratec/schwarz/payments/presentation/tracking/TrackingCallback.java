/*
 * Declares a switch that turns tracking on or off, a dismiss event, and three payment outcome
 * reports that each carry a one-click flag, an int code and a payment method name.
 */
package eu.solratec.schwarz.payments.presentation.tracking;

public interface TrackingCallback {
    void setTrackingEnabled(boolean isEnabled);

    void trackPaymentSuccess(boolean isOneClick, int code, String paymentMethod);
    void trackPaymentFailure(boolean isOneClick, int code, String paymentMethod);
    void trackPaymentCancel(boolean isOneClick, int code, String paymentMethod);
    void trackDismiss();
}

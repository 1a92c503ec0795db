/*
 * Receives events from the enrollment web view; WebViewActivity_MembersInjector stores an
 * implementation in the fragment's presenter field.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview;

import java.util.List;

public interface EnrollmentJsCallback {
    void onPayTokenReceived(final String plainPayToken, final List paymentMethods);

    void onClose();

    void onEnrollmentFinished(final boolean alternativeEnrollmentPaymentProcess, final String token);

    void onProfileCreated(final String profileId);
}

/*
 * Reports enrollment lifecycle events for tracking; WebViewActivity_MembersInjector stores an
 * implementation in the fragment's tracker field.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface EnrollmentResultListener {
    void trackEnrollmentStarted(final PaymentType paymentType, final String profileId);

    /**
     * Closing is the only event here that carries no payment type or profile id.
     */
    void trackEnrollmentClosed();

    void trackEnrollmentSuccess(final PaymentType paymentType, final String profileId);

    void trackEnrollmentError(final PaymentType paymentType, final String profileId);

    void trackEnrollmentCanceled(final PaymentType paymentType, final String profileId);
}

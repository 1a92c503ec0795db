/*
 * Actions the enrollment web view asks of its host screen: loading and error display, closing, and
 * passing on pay token and completion results.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview;

import java.util.List;

public interface EnrollmentWebViewListener {
    void close();

    void showError();

    void showLoading();

    void hideLoading();

    void onPayTokenReceived(final String payToken, final List paymentMethods);

    void onEnrollmentFinished(final boolean showAlternativeEnrollment);
}

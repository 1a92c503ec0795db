/*
 * Declares what a remember-PIN view shows: a hint request, a hint or no hint with a title, an
 * error, or success.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import androidx.fragment.app.Fragment;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

public interface RememberPinView {

    /**
     * Creates a RememberPinView bound to the given Fragment.
     */
    interface Factory {
        RememberPinView create(Fragment fragment);
    }

    void showRequestHint(PaymentType paymentType);

    void showHint(String hint, String title, PaymentType paymentType);

    void showNoHint(String title, PaymentType paymentType);

    void showError(Throwable error);

    void showSuccess(PaymentType paymentType);

}

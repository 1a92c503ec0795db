package eu.solratec.schwarz.payments.presentation.enrollment.result;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

/**
 * Opens the success or failure route for a payment type and its token.
 */
public interface ResultNavigator {
    void openFailure(PaymentType paymentType, String ssoToken);

    void openSuccess(PaymentType paymentType, String ssoToken);
}

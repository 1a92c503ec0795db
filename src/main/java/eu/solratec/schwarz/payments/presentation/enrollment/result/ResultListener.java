package eu.solratec.schwarz.payments.presentation.enrollment.result;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

/**
 * Receives one result outcome together with its payment type and token.
 */
public interface ResultListener {
    void onResult(ResultStatus result, PaymentType paymentType, String ssoToken);
}

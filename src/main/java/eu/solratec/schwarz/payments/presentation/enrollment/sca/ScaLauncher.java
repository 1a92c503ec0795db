package eu.solratec.schwarz.payments.presentation.enrollment.sca;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

/**
 * Starts a flow for a payment type and token, passing along which screen it came from.
 */
public interface ScaLauncher {
    void launch(PaymentType paymentType, String ssoToken, ScaFromScreen fromScreen);
}

/*
 * Starts a pay token flow on an activity for an IAP token, payment type and PayTokenType, and can
 * dismiss all of that flow's screens.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

import androidx.fragment.app.FragmentActivity;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

import kotlin.coroutines.Continuation;

public interface PayTokenLauncher {
    void dismissAll(FragmentActivity activity);

    Object launchPayToken(FragmentActivity fragmentActivity, String iapToken, PaymentType paymentType, PayTokenType payTokenType, Continuation continuation);
}

/*
 * Suspending fetch of a pay token for one payment type, resumed through the Continuation.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

import kotlin.coroutines.Continuation;

public interface PayTokenFetcher {
    Object fetchPayToken(PaymentType paymentType, Continuation continuation);
}

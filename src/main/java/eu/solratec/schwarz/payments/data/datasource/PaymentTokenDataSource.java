package eu.solratec.schwarz.payments.data.datasource;

import kotlin.coroutines.Continuation;

/**
 * Fetches and removes client payment tokens.
 */
public interface PaymentTokenDataSource {
    /**
     * Suspending call; the Object returned is the result or a suspension marker.
     */
    Object fetchPaymentToken(String id, Continuation continuation);

    Object removePaymentToken(String id, Continuation continuation);
}

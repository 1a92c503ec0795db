package eu.solratec.schwarz.payments.data;

import kotlin.coroutines.Continuation;

/**
 * Loads and resets the payment configuration.
 */
public interface PaymentInitializer {
    /**
     * Suspends through the continuation; the returned Object is either the result or a suspension
     * marker.
     */
    Object loadConfiguration(Continuation continuation);

    void reset();
}

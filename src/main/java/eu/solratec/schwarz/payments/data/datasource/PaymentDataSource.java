/*
 * Payment operations as Java sees Kotlin suspend functions: each takes a trailing Continuation and
 * returns Object, which is either the result or the coroutine suspension marker.
 */
package eu.solratec.schwarz.payments.data.datasource;

import kotlin.coroutines.Continuation;

/**
 * Defines the interface for accessing payment-related API operations.
 */
public interface PaymentDataSource {
    Object createPayment(String id, String value, boolean flag, Continuation continuation);

    Object getPaymentStatus(String id, Continuation continuation);

    Object getPaymentMethods(Continuation continuation);

    Object updatePayment(String id, String value, Continuation continuation);

    Object deleteAllPayments(Continuation continuation);

    Object deletePaymentMethod(String id, Continuation continuation);
}

/*
 * Suspend contract taking session id, integer final amount, currency, token and idempotency key.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility;

public interface EmobilityPaymentUseCase {
    Object execute(String sessionId, int finalAmount, String currency, String token, String
            idempotencyKey, kotlin.coroutines.Continuation continuation);
}

/*
 * Suspend contract taking a linked flag and a device id string.
 */
package eu.solratec.schwarz.payments.domain.usecase.lidlpluscard;

import kotlin.coroutines.Continuation;

public interface LoyaltyCardUseCase {
    Object execute(boolean linked, String deviceId, Continuation continuation);
}

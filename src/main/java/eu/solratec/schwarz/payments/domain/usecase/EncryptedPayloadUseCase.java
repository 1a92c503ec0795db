/*
 * Suspending handler for a byte-array payload, with the result returned as Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface EncryptedPayloadUseCase {

    Object execute(byte[] payload, Continuation continuation);
}

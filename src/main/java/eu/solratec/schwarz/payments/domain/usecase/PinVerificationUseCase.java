/*
 * Suspending call taking one String argument; the result comes back as Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface PinVerificationUseCase {

    Object execute(String validationToken, Continuation continuation);
}

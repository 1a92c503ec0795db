/*
 * Suspending call with no input besides the continuation; the result is typed Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface RefreshUseCase {

    Object execute(Continuation continuation);
}

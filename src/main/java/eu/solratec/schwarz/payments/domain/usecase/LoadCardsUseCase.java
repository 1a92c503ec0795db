/*
 * Suspending call with no arguments besides the continuation; the result is typed Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoadCardsUseCase {

    Object execute(Continuation continuation);
}

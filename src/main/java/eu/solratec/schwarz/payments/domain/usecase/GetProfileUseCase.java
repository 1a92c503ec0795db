/*
 * Suspending call keyed by a String id; its result type is Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface GetProfileUseCase {
    Object execute(String id, Continuation continuation);
}

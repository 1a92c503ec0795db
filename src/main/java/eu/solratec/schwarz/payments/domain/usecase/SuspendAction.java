/*
 * Generic suspending action: execute takes only a continuation, and the result is typed Object.
 */
package eu.solratec.schwarz.payments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface SuspendAction {

    Object execute(Continuation continuation);
}

/*
 * Argument-less suspend contract exposed as invoke rather than execute.
 */
package eu.solratec.schwarz.payments.domain.usecase.pay;

import kotlin.coroutines.Continuation;

public interface PayUseCase {
    Object invoke(Continuation continuation);
}

/*
 * Suspend contract with one verify method taking a single string.
 */
package eu.solratec.schwarz.payments.domain.usecase.sca;

import kotlin.coroutines.Continuation;

public interface ScaUseCase {
    Object verify(String value, Continuation continuation);
}

/*
 * Suspend contract taking a PIN string, resumed through its Continuation.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

public interface SecurityPinUseCase {
    Object execute(String pin, kotlin.coroutines.Continuation continuation);
}

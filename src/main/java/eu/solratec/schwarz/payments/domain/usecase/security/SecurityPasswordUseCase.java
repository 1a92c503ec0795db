/*
 * Suspend contract taking a password string and returning through Continuation.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

public interface SecurityPasswordUseCase {
    Object execute(String password, kotlin.coroutines.Continuation continuation);
}

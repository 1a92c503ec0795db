/*
 * Suspend contract taking one string value, resumed through Continuation.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

public interface SecurityBiometricUseCase {
    Object execute(String value, kotlin.coroutines.Continuation continuation);
}

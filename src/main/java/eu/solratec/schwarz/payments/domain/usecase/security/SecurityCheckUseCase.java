/*
 * Suspend contract with one string argument and an Object result.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

public interface SecurityCheckUseCase {
    Object execute(String value, kotlin.coroutines.Continuation continuation);
}

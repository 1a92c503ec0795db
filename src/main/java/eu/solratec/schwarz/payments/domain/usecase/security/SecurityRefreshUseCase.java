/*
 * Argument-less suspend contract whose Object return holds result or suspension.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

public interface SecurityRefreshUseCase {
    Object execute(kotlin.coroutines.Continuation continuation);
}

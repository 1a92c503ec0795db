/*
 * Argument-less suspend contract; result delivered when the Continuation resumes.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

public interface SecurityResetUseCase {
    Object execute(kotlin.coroutines.Continuation continuation);
}

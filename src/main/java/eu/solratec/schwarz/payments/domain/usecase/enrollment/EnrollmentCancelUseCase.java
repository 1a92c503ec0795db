/*
 * Argument-less suspend contract; its result arrives through the Continuation.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

public interface EnrollmentCancelUseCase {
    Object execute(kotlin.coroutines.Continuation continuation);
}

/*
 * Argument-less suspend contract whose Object return carries the result or suspension.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

public interface EnrollmentStatusUseCase {
    Object execute(kotlin.coroutines.Continuation continuation);
}

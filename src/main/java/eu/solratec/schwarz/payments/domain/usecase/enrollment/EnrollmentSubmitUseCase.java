/*
 * Suspend contract taking a single string value and returning through Continuation.
 */
package eu.solratec.schwarz.payments.domain.usecase.enrollment;

public interface EnrollmentSubmitUseCase {
    Object execute(String value, kotlin.coroutines.Continuation continuation);
}

/*
 * Suspend contract taking a session id and a reason string.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility;

public interface EmobilityCancelUseCase {
    Object execute(String sessionId, String reason, kotlin.coroutines.Continuation continuation);
}

/*
 * Suspend contract taking two strings, first and second, in that order.
 */
package eu.solratec.schwarz.payments.domain.usecase.security;

public interface SecurityPairUseCase {
    Object execute(String first, String second, kotlin.coroutines.Continuation continuation);
}

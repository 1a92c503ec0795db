/*
 * Synchronous contract: invoke takes nothing and returns a String.
 */
package eu.solratec.schwarz.payments.domain.usecase;

public interface GetPinValidationTokenUseCase {
    String invoke();
}

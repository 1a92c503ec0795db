/*
 * Fire-and-forget contract: invoke takes no input and returns nothing.
 */
package eu.solratec.schwarz.payments.domain.usecase;

public interface InvalidateCachedPaymentMethodsUseCase {
    void invoke();
}

/*
 * Argument-less suspend contract; result comes back through the Continuation.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet;

public interface WalletLoadUseCase {
    Object execute(kotlin.coroutines.Continuation continuation);
}

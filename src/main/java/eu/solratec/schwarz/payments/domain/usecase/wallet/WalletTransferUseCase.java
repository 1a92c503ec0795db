/*
 * Suspend contract taking one string value, resumed via Continuation.
 */
package eu.solratec.schwarz.payments.domain.usecase.wallet;

public interface WalletTransferUseCase {
    Object execute(String value, kotlin.coroutines.Continuation continuation);
}

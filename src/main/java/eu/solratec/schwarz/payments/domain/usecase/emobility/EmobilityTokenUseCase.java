/*
 * Suspend contract taking one QR-code string and yielding an Object.
 */
package eu.solratec.schwarz.payments.domain.usecase.emobility;

public interface EmobilityTokenUseCase {
    Object execute(String qrcode, kotlin.coroutines.Continuation continuation);
}

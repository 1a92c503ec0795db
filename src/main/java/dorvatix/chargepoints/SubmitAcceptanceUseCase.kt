/*
 * Submits a customer's personal data through the consent submitter and returns the submitter's
 * Result to the caller unchanged, adding no validation or retry.
 */
package dorvatix.chargepoints

import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import dorvatix.consent.ConsentSubmitter

public class SubmitAcceptanceUseCase(private val acceptanceRepository: ConsentSubmitter) : ReadableMarker {
    suspend fun submitAcceptance(
        customerId: String,
        data: SchwarzEmobPersonalData
    ): Result<Any?> {
        return acceptanceRepository.submitPersonalData(customerId, data)
    }
}

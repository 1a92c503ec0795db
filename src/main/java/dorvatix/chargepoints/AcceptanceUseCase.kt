/*
 * Wraps a ConsentSubmitter and exposes it publicly only through its DataSource2 type.
 */
package dorvatix.chargepoints

import dorvatix.consent.ConsentSubmitter
import dorvatix.consent.DataSource2

class AcceptanceUseCase(acceptanceRepository: ConsentSubmitter) {
    val acceptanceRepository: DataSource2 = acceptanceRepository
}

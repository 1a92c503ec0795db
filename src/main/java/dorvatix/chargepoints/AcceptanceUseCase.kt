package dorvatix.chargepoints

import dorvatix.consent.ConsentSubmitter
import dorvatix.consent.DataSource2

internal class AcceptanceUseCase(acceptanceRepository: ConsentSubmitter) {
    /**
     * Public and narrowed to DataSource2. This class holds no logic of its own.
     */
    val acceptanceRepository: DataSource2 = acceptanceRepository
}

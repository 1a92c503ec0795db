/*
 * Streams the stampcard as a StatusFlowSource by returning the log source flow of the injected
 * ChargeLogSource; emissions may be null, as the flow type allows.
 */
package dorvatix.chargepoints

import kotlinx.coroutines.flow.Flow
import dorvatix.consent.ChargeLogSource
import dorvatix.model.Stampcard
import dorvatix.usecase.StatusFlowSource

internal class ObserveStampcardUseCase(private val stampcardRepository: ChargeLogSource) : StatusFlowSource {
    override fun invoke(): Flow<Stampcard?> {
        return stampcardRepository.logSource()
    }
}

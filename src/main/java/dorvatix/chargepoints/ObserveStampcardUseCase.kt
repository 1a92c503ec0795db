package dorvatix.chargepoints

import kotlinx.coroutines.flow.Flow
import dorvatix.consent.ChargeLogSource
import dorvatix.model.Stampcard

/**
 * Values may carry a null Stampcard, unlike ObserveStampcardRepository's stream.
 */
internal class ObserveStampcardUseCase(private val stampcardRepository: ChargeLogSource) : StatusObservable {
    override fun invoke(): Flow<Result<Stampcard?>> {
        return stampcardRepository.getLogSource()
    }
}

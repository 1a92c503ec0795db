package dorvatix.chargepoints

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import dorvatix.model.ChargePoint

/**
 * The map's charge points: a polling stream, and the last list (ChargePointsFlowUseCaseImpl).
 */
interface ChargePointsFlowUseCase {
    fun observeCurrentChargePointsFlow(disclaimer: Boolean): Flow<Result<List<ChargePoint>>>

    val currentChargePointsFlow: StateFlow<List<ChargePoint>?>
}

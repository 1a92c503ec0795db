/*
 * Extension that shows loading and fetches roaming tariffs for chargePointId on ioDispatcher. It
 * then either navigates to the charge-stopped screen or hands the error to ErrorTypeEmitter on
 * mainScope, and finally hides loading.
 */
package dorvatix.charging

import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun ChargeStatusViewModel.stopCharge() {
    commandFlow.emit(AssistanceEvent.LoadingVisibility(true))
    val result =
        withContext(ioDispatcher) {
            chargePointsRepository.getRoamingTariffs(chargePointId.orEmpty())
        }
    // This is true only when the cached chargeLog reports Stopped; a null chargeLog gives false.
    val finishPage = (chargeLog?.status == ChargeLog.ChargeStatus.Stopped)
    if (result.isSuccess) {
        navigator.showChargeStopped(
            chargePointId.orEmpty(),
            true,
            false,
            finishPage
        )
    } else mainScope.launch {
        ErrorTypeEmitter(result.exceptionOrNull()!!, this@stopCharge).run()
    }
    mainScope.launch { commandFlow.emit(AssistanceEvent.LoadingVisibility(false)) }
}

/*
 * Starts QR handling for the scan screen. Each requestHandleResult launches a ScanQrHandler in
 * mainScope, and the handler reads its collaborators from this presenter's public properties.
 */
package dorvatix.qrscan

import eu.solratec.schwarz.emobility.EmobilityNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import dorvatix.chargelog.EMobilityService2
import dorvatix.chargepoints.ConfigMarker
import kotlinx.coroutines.launch

class ScanQrPresenter(
    val view: ScanQrView,
    chargePointsDataSource: EMobilityService2,
    val extractEvseIdUseCase: ConfigMarker,
    val ioDispatcher: CoroutineDispatcher,
    val mainScope: CoroutineScope,
    val navigator: EmobilityNavigator,
    val tracker: ScanQrTracker,
) : ScanQrContract {

    /**
     * Holds only the latest launch. A new call overwrites it without cancelling the earlier job.
     */
    var loadingJob: Job? = null

    val chargePointsDataSource: EMobilityService2 = chargePointsDataSource

    /**
     * Handles one scanned payload (ScanQrHandler); onDestroyView cancels a run still going.
     */
    override fun requestHandleResult(qrCode: String) {
        loadingJob = mainScope.launch { ScanQrHandler(this@ScanQrPresenter, qrCode).handleQrCode() }
    }
}

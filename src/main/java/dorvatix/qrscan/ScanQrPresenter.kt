package dorvatix.qrscan

import eu.solratec.schwarz.emobility.EmobilityNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import dorvatix.chargelog.ChargePointsDataSource
import dorvatix.chargelog.EMobilityService2
import dorvatix.usecase.ExtractEvseIdUseCase

/**
 * Holds the dependencies read by ScanQrHandler. The handler casts view to QrScanFragment, so other
 * ScanQrView types fail there.
 */
class ScanQrPresenter(
    val view: ScanQrView,
    chargePointsDataSource: EMobilityService2,
    val extractEvseIdUseCase: ExtractEvseIdUseCase,
    val ioDispatcher: CoroutineDispatcher,
    val mainScope: CoroutineScope,
    val navigator: EmobilityNavigator,
    val tracker: ScanQrTracker,
) : ScanQrContract {

    var loadingJob: Job? = null

    /**
     * EMobilityService2 is exposed only as ChargePointsDataSource.
     */
    val chargePointsDataSource: ChargePointsDataSource = chargePointsDataSource
}

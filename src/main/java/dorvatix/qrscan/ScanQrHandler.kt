/*
 * Turns one scanned QR payload into either a navigation with the result of startCharging or an
 * error dialog on the scan fragment. The handler takes the view, IO dispatcher, data source,
 * navigator and tracker from its presenter. handleQrCode shows the loading view, extracts the
 * evseid query parameter, calls the data source on the IO dispatcher, then picks one outcome. Each
 * outcome hides the loading view before showing its result.
 */
package dorvatix.qrscan

import android.net.Uri
import android.view.View
import kotlinx.coroutines.withContext
import dorvatix.chargelog.WrappedError
import eu.solratec.schwarz.emobility.EmobilityNavigator
import dorvatix.error.NetworkException

/**
 * One instance serves one payload. presenterRef.view must be a QrScanFragment whose binding is
 * still set, or the casts and !! throw.
 */
class ScanQrHandler(private val presenterRef: ScanQrPresenter, private val qrCode: String) {

    suspend fun handleQrCode() {

        (presenterRef.view as QrScanFragment).binding!!.loadingView.visibility = View.VISIBLE

        // Extract evse id
        val evseId = runCatching { requireNotNull(Uri.parse(qrCode).getQueryParameter("evseid")) }

        // a QR code without an evse id is invalid
        if (evseId.isFailure) {
            // qr code was invalid
            (presenterRef.view as QrScanFragment).binding!!.loadingView.visibility = View.GONE
            (presenterRef.view as QrScanFragment).showErrorDialog(
                title = "emobility_scanqr_invalidpopuptitle",
                content = "emobility_scanqr_invalidpopuptext",
                button = "emobility_scanqr_invalidpopuppositivebutton"
            )

            // tracking
            presenterRef.tracker.trackEventUseCase(
                "display_message",
                "productName" to "emobility",
                "screenName" to "emobility_scanqr_view",
                "messageName" to "invalidCode"
            )
            // Returning here keeps the data source from being called for an invalid payload.
            return
        }


        // From here the local qrCode holds the extracted evse id, not the raw payload given to the
        // constructor.
        val qrCode = evseId.getOrThrow()

        // get the connector using the evse id
        withContext(presenterRef.ioDispatcher) {
            // Only this call runs on the IO dispatcher. Its Result is handled after withContext
            // returns, in the coroutine's own context, where the view updates run.
            presenterRef.chargePointsDataSource.startCharging(qrCode)
        }.onSuccess {

            // connector was found
            (presenterRef.view as QrScanFragment).binding!!.loadingView.visibility = View.GONE
            presenterRef.navigator.showAssistanceDetail(
                it,
                true,
                EmobilityNavigator.AnimationMode.PUSH
            )

        }.onFailure {
            // Failures are told apart by exception type, checked in order, and anything that is
            // neither NetworkException nor WrappedError falls into the general branch. The
            // WrappedError branch sends no tracking event.
            when (it) {
                is NetworkException -> {
                    // invalid connector
                    (presenterRef.view as QrScanFragment).binding!!.loadingView.visibility =
                        View.GONE
                    (presenterRef.view as QrScanFragment).showErrorDialog(
                        title = "emobility_scanqr_invalidconnectorpopuptitle",
                        content = "emobility_scanqr_invalidconnectorpopuptext",
                        button = "emobility_scanqr_invalidconnectorpopuppositivebutton"
                    )

                    // tracking
                    presenterRef.tracker.trackEventUseCase(
                        "display_message",
                        "productName" to "emobility",
                        "screenName" to "emobility_scanqr_view",
                        "messageName" to "invalidConnector"
                    )
                }
                is WrappedError -> {
                    // connection error
                    (presenterRef.view as QrScanFragment).binding!!.loadingView.visibility =
                        View.GONE
                        (presenterRef.view as QrScanFragment).showErrorDialog(
                        title = "emobility_scanqr_connectiontitle",
                        content = "emobility_scanqr_connectiondescription",
                        button = "emobility_scanqr_connectionbutton"
                    )
                }
                else -> {
                    // general error
                    (presenterRef.view as QrScanFragment).binding!!.loadingView.visibility =
                        View.GONE
                    (presenterRef.view as QrScanFragment).showErrorDialog(
                        title = "emobility_scanqr_errortitle",
                        content = "emobility_scanqr_errordescription",
                        button = "emobility_scanqr_errorbutton"
                    )

                    // tracking
                    presenterRef.tracker.trackEventUseCase(
                        "display_message",
                        "productName" to "emobility",
                        "screenName" to "emobility_scanqr_view",
                        "messageName" to "error"
                    )
                }
            }
        }
    }
}

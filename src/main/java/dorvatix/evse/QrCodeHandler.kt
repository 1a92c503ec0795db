/*
 * Turns a scanned QR string into a connector lookup for the scan screen. It shows the loading
 * view, reads the evseid query parameter, calls the presenter's data source on the IO dispatcher,
 * and then either navigates to the connector or shows an error popup. The presenter's view must be
 * a QrScanFragment with a live binding, because run casts it and dereferences the binding
 * throughout. Each exit path hides the loading view again.
 */
package dorvatix.evse

import android.net.Uri
import android.view.View
import kotlinx.coroutines.withContext
import dorvatix.chargelog.FetchFailure
import dorvatix.error.NetworkException

class QrCodeHandler(
    private val presenter: ChargePointPresenter,
    private val qrCode: String,
) {
    suspend fun run() {
        val view = presenter.view as QrScanFragment
        view.binding!!.loadingView.visibility = View.VISIBLE // Draw spinner

        // A parse that throws and a missing parameter, which requireNotNull turns into an
        // exception, both end in the invalid-code popup.
        val evseId = runCatching {
            requireNotNull(Uri.parse(qrCode).getQueryParameter("evseid"))
        }.getOrElse {
            view.binding!!.loadingView.visibility = View.GONE
            view.showErrorPopup(
                "emobility_scanqr_invalidpopuptitle",
                "emobility_scanqr_invalidpopuptext",
                "emobility_scanqr_invalidpopuppositivebutton",
            )
            presenter.tracker.displayMessage("invalidCode")
            return
        }

        // The call runs on the presenter's IO dispatcher, and its Result is handled back on the
        // calling context, where views can be touched.
        withContext(presenter.ioDispatcher) {
            presenter.chargePointsDataSource.deleteVehicle(evseId)
        }.onSuccess {
            view.binding!!.loadingView.visibility = View.GONE
            presenter.navigator.showConnector(it, true)
        }.onFailure {
            view.binding!!.loadingView.visibility = View.GONE
            scanFailed(view, it)
        }
    }

    private fun scanFailed(view: QrScanFragment, failure: Throwable) {
        // Network exceptions are shown as an invalid connector, FetchFailure as a connection
        // problem, and anything else as a generic error. FetchFailure is the only case not
        // reported to the tracker.
        when (failure) {
            is NetworkException -> {
                view.showErrorPopup(
                    "emobility_scanqr_invalidconnectorpopuptitle",
                    "emobility_scanqr_invalidconnectorpopuptext",
                    "emobility_scanqr_invalidconnectorpopuppositivebutton",
                )
                presenter.tracker.displayMessage("invalidConnector")
            }
            is FetchFailure -> {
                view.showErrorPopup(
                    "emobility_scanqr_connectiontitle",
                    "emobility_scanqr_connectiondescription",
                    "emobility_scanqr_connectionbutton",
                )
            }
            else -> {
                view.showErrorPopup(
                    "emobility_scanqr_errortitle",
                    "emobility_scanqr_errordescription",
                    "emobility_scanqr_errorbutton",
                )
                presenter.tracker.displayMessage("error")
            }
        }
    }
}

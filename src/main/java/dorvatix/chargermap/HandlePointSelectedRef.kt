/*
 * Handles a charge point being picked on the map, as a callback bound to one fragment. A new pick
 * shows the loading view, then a coroutine passes the point and its distance to the presenter.
 * Picking the point that is already selected only locks the detail sheet.
 */
package dorvatix.chargermap

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.view.View
import dorvatix.model.ChargePoint

internal class HandlePointSelectedRef(
    private val fragment: ChargerMapFragment,
) : (ChargePoint, Boolean) -> Unit {
    override operator fun invoke(chargePoint: ChargePoint, animate: Boolean) {
        with(fragment) {
            if (presenter.getSelectedChargePoint() != chargePoint) {
                binding!!.loadingView.visibility = View.VISIBLE
                // Distance is measured from the last known location before the presenter is told.
                lifecycleScope.launch {
                    val location = fetchLastLocation()
                    presenter.showChargePoint(
                        chargePoint,
                        distanceMeters(chargePoint.latitude, chargePoint.longitude, location),
                        animate,
                    )
                    // Set only after showChargePoint returns.
                    pendingDetailShow = true
                }
            } else {
                detailSheetHideLocked = true
            }
        }
    }
}

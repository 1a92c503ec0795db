/*
 * Selects a charge point by the id a search screen returned.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment as ChargerMapFragment
import android.os.Bundle

class SearchChargerResultListener(private val fragment: ChargerMapFragment) : (String, Bundle) -> Unit {
    /**
     * requestKey is ignored; only the bundle's searchChargerBundleKey string is read.
     */
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        val result = bundle.getString("searchChargerBundleKey")
        // A missing or null id leaves the current selection unchanged.
        if (result != null) {
            val chargePointId = result
            fragment.presenter.selectChargePointById(chargePointId)
        }
    }
}

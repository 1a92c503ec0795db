package dorvatix.chargermap

import android.os.Bundle

/**
 * Fragment result listener for the charger search: forwards the id of the
 * charger chosen in the search to the presenter.
 */
class SearchChargerBundleHandler(
    private val fragment: ChargerMapFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A result without this string is ignored. requestKey is not checked.
        val chargePointId = bundle.getString("searchChargerBundleKey") ?: return
        fragment.presenter.onChargerSearched(chargePointId)
    }
}

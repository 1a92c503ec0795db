/*
 * Lists what the map screen can ask of its presenter: tracking calls that take distances and
 * positions, selecting a charge point by object or by id, reacting to location settings, location
 * changes and clicks, and a stream of logged-in state as nullable strings.
 */
package dorvatix.chargermap

import android.location.Location
import kotlinx.coroutines.flow.Flow
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.model.ChargePoint
import dorvatix.model.Favorite

/**
 * What the charger map screen (ChargersFragment and its sheets) asks of its presenter
 * (ChargerMapPresenter). ChargerMapContract.java is another version of it that nothing calls.
 */
interface ChargerMapContract {
    /**
     * Emits null as well as strings, so collectors must handle both.
     */
    val loggedInFlow: Flow<String?>

    fun trackConnector(status: ConnectorStatus, type: ConnectorType, itemsQuantity: Int, distance: Int)

    fun trackScanClick(distance: Int)

    fun trackContactTap(distance: Int)

    fun clearSelection()

    fun getSelectedChargePoint(): ChargePoint?

    fun hasSelectedChargePoint(): Boolean

    fun openNavigation()

    /**
     * This and the next function are suspend, unlike the other callbacks, so the screen must call
     * them from a coroutine.
     */
    suspend fun onLocationEnabledChanged(enabled: Boolean)

    suspend fun onLocationPermissionChanged(enabled: Boolean)

    fun onScanClicked()

    fun onStampcardClicked()

    /**
     * location may be null, as in onSearchClicked and onLocationChanged.
     */
    fun selectChargePoint(chargePoint: ChargePoint, location: Location?)

    fun selectChargePointById(chargePointId: String)

    fun onChargePointClicked(chargePoint: ChargePoint, itemPosition: Int, displayPosition: Int)

    fun onFavoriteClicked(favorite: Favorite, itemPosition: Int, displayPosition: Int)

    fun showChargePoint(chargePoint: ChargePoint, actionPosition: Int, openCard: Boolean)

    fun trackChargerSelection(position: Int)

    fun onSearchClicked(location: Location?)

    fun onLocationChanged(location: Location?)
}

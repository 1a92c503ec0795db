/*
 * Forwards only the state argument to the presenter's charger selection tracking, ignoring the
 * connector status and type.
 */
package dorvatix.chargermap

import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType

class BottomSheetStateAction(
    private val owner: ChargerMapFragment
) : Function3<ConnectorStatus, ConnectorType, Int, Unit> {
    override fun invoke(status: ConnectorStatus, type: ConnectorType, state: Int) {
        owner.presenter.trackChargerSelection(state)
    }
}

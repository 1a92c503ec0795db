/*
 * Maps a connector's status to an index: available 0, occupied 1, out of order 2. A new status
 * value must be added here before this compiles.
 */
package dorvatix.ui3

import dorvatix.model2.ChargePointDetailsConnector
import dorvatix.model2.ChargerDetailStatus

internal object StatusToIndex : (ChargePointDetailsConnector) -> Int {

    override fun invoke(connector: ChargePointDetailsConnector): Int =
        when (connector.status) {
            ChargerDetailStatus.Available -> 0
            ChargerDetailStatus.Occupied -> 1
            ChargerDetailStatus.Outoforder -> 2
        }
}

/*
 * Maps each connector type to a fixed index from 0 to 2, with type 2 cable first and type 1 last.
 * The exhaustive when fails to compile if a type is added.
 */
package dorvatix.ui3

import dorvatix.model2.ChargePointDetailsConnector
import dorvatix.model2.ConnectorType

internal object ConnectorToIndex : (ChargePointDetailsConnector) -> Int {

    override fun invoke(connector: ChargePointDetailsConnector): Int =
        when (connector.connectorType) {
            ConnectorType.Cable_Type_1 -> 2
            ConnectorType.Cable_Type_2 -> 0
            ConnectorType.Supercharge -> 1
        }
}

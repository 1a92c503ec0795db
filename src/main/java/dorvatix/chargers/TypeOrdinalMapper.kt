/*
 * Maps a connector type ordinal to an Int, reordering values: 0 gives 2, 1 gives 0, 2 gives 1;
 * others throw.
 */
package dorvatix.chargers

import dorvatix.model.ChargePointDetailsConnector

object TypeOrdinalMapper : Function1<ChargePointDetailsConnector, Int> {
    override fun invoke(connector: ChargePointDetailsConnector): Int {
        val ordinal = connector.connectorType.ordinal
        return when (ordinal) {
            0 -> 2
            1 -> 0
            2 -> 1
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/*
 * Maps a connector status ordinal to an Int; ordinals 0 to 2 map to themselves and any other
 * throws NoWhenBranchMatchedException.
 */
package dorvatix.chargers

import dorvatix.model.ChargePointDetailsConnector

object StatusOrdinalMapper : Function1<ChargePointDetailsConnector, Int> {
    override fun invoke(connector: ChargePointDetailsConnector): Int {
        val ordinal = connector.status.ordinal
        return when (ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

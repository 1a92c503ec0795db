/*
 * Maps a charge point type string to ChargingType without regard to case; for example, "dc" gives
 * DC and anything else gives null.
 */
package dorvatix.mapper

import dorvatix.error.ChargingType

internal object ChargingTypeMapper {
    fun toChargingType(string: String): ChargingType? {
        return when (string.uppercase()) {
            "AC" -> ChargingType.AC
            "DC" -> ChargingType.DC
            else -> null
        }
    }
}

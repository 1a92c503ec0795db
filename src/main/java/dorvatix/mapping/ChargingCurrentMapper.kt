/*
 * Parses a current type ignoring case: "dc" gives DC, and unknown text gives null.
 */
package dorvatix.mapping

import dorvatix.error.ChargePointFilter
import java.util.Locale

fun String.toChargingCurrent(): ChargePointFilter? {
    return when(this.uppercase(Locale.ROOT)) {
        "AC" -> ChargePointFilter.AC
        "DC" -> ChargePointFilter.DC
        else -> null
    }
}

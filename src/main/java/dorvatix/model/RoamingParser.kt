/*
 * Maps a roaming string to an AccessType, with Internal as the fallback.
 */
package dorvatix.model

import java.util.Locale

abstract class RoamingParser {
    companion object {
        fun parseRoaming(roaming: String?): AccessType {
            // Surrounding spaces and letter case are ignored, so " roaming " gives Roaming, while
            // null or any other text gives Internal.
            return when (roaming?.trim()?.uppercase(Locale.ROOT)) {
                AccessType.Roaming.name.uppercase(Locale.ROOT) -> AccessType.Roaming
                else -> AccessType.Internal
            }
        }
    }
}

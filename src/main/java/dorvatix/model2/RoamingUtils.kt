package dorvatix.model2

import java.util.Locale

/**
 * Utility class to parse and determine the roaming type
 */
object RoamingUtils {
	/**
	 * Converts a String to an AccessType
	 *
	 * @param input String to convert
	 * @return AccessType.Roaming if the input is "Roaming" (ignoring case and surrounding whitespace), AccessType.Internal otherwise
	 */
	fun parseRoaming(input: String?): AccessType {
		// Null or blank input, or any other text, ends up Internal; Locale.ROOT keeps the
		// uppercasing the same on every device locale.
		if (input?.trim()?.uppercase(Locale.ROOT) == "Roaming".uppercase(Locale.ROOT)) {
			return AccessType.Roaming
		}
		return AccessType.Internal
	}
}

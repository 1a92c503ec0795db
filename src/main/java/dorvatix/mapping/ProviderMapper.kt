/*
 * Turns a provider name into a Provider by trimmed, case-insensitive comparison; a null or unknown
 * name gives null.
 */
package dorvatix.mapping

import dorvatix.model.Provider

fun String?.toProvider(): Provider? = this?.trim()?.let { str ->
    when {
        str.lowercase() == "Zalrelio".lowercase() -> Provider.Zalrelio
        str.lowercase() == "Lidl".lowercase() -> Provider.Lidl
        else -> null
    }
}

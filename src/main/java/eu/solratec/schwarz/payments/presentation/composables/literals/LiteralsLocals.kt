/*
 * Supplies a default LocalizedStrings, built on formatMessage, to composables through a static
 * composition local that they read via local.
 */
package eu.solratec.schwarz.payments.presentation.composables.literals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import eu.solratec.schwarz.payments.internalrequirements.LocalizedStrings

val provider: LocalizedStrings = LocalizedStrings(::formatMessage)

// Renders a literal as "PSDK" followed by the key and its arguments
private fun formatMessage(key: String, vararg objects: Any): String {
    // The list's toString adds the brackets, so key "k" with arguments 1 and 2 yields "PSDK[k, 1,
    // 2]".
    return "PSDK".plus(listOf<Any>(key).plus(objects))
}

private val localLiterals = staticCompositionLocalOf { provider }

val local: ProvidableCompositionLocal<LocalizedStrings>
    get() = localLiterals

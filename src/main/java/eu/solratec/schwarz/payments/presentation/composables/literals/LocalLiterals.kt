/*
 * Declares the composition local that holds the literals provider, with a fallback provider for
 * trees that supply none.
 */
package eu.solratec.schwarz.payments.presentation.composables.literals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider

/**
 * For example, get("title", 3) returns "PSDK[title, 3]", since the key list is joined with the
 * arguments and printed as a list.
 */
private val defaultProvider = object : InternalSchwarzPayLiteralsProvider {
    override fun get(key: String, vararg objects: Any): String = formatLiteral(key, objects)
}

val localLiterals: ProvidableCompositionLocal<InternalSchwarzPayLiteralsProvider> =
    staticCompositionLocalOf { defaultProvider }

// Fallback when no provider is supplied: renders the key together with its arguments.
private fun formatLiteral(key: String, objects: Array<out Any?>): String = "PSDK${listOf(key) + objects}"

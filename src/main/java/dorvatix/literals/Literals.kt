/*
 * Declares the composition local that carries the literals provider, with a fallback used when no
 * provider is bound.
 */
package dorvatix.literals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

internal object Literals {
    val defaultProvider: SchwarzEmobLiteralsProvider = object : SchwarzEmobLiteralsProvider {
        override fun get(key: String, vararg objects: Any?): String {
            // Echoes the key and its arguments, so get("a", 1) returns "LP[a, 1]".
            return "LP${listOf(key) + objects}"
        }
    }
    val LocalLiterals: ProvidableCompositionLocal<SchwarzEmobLiteralsProvider> = staticCompositionLocalOf { defaultProvider }
}

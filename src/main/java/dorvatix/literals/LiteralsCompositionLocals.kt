package dorvatix.literals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

// Fallback used when no provider is installed: echoes the key and its arguments.
private val defaultProvider = object : SchwarzEmobLiteralsProvider {
    override fun get(key: String, vararg objects: Any): String {
        // Key "a" with argument 1 yields "LP[a, 1]".
        return "LP" + (listOf(key) + objects)
    }
}

/**
 * Changing a static local's value recomposes the whole subtree, not only its readers.
 */
val LocalLiterals: ProvidableCompositionLocal<SchwarzEmobLiteralsProvider> =
    staticCompositionLocalOf<SchwarzEmobLiteralsProvider> { defaultProvider }

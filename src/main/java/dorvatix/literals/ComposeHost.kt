/*
 * Hosts Compose content inside a ComposeView with a literals provider in scope.
 * setContentWithLiterals gets the provider from the component that getEmobilityComponent returns
 * for the current Context, then hands it to provideLiterals, which binds it to
 * Literals.LocalLiterals around the content.
 */
package dorvatix.literals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.di.getEmobilityComponent

internal object ComposeHost {
    fun setContentWithLiterals(view: ComposeView, content: @Composable () -> Unit) {
        // The lambda is composable so it can read LocalContext, and remember without keys keeps
        // the first instance for this composition, so later recompositions reuse it.
        val literalsProvider: @Composable () -> SchwarzEmobLiteralsProvider = {
            val literals = LocalContext.current.getEmobilityComponent().literals
            remember { literals }
        }

        view.setContent {
            ComposeHost.provideLiterals(
                literalsProvider = literalsProvider(),
                content = content
            )
        }
    }

    @Composable
    fun provideLiterals(literalsProvider: SchwarzEmobLiteralsProvider, content: @Composable () -> Unit) {
        // Composables nested in content read this provider instead of the fallback in Literals.
        CompositionLocalProvider(Literals.LocalLiterals provides literalsProvider, content)
    }
}

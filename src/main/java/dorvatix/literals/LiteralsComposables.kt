/*
 * Installs a SchwarzEmobLiteralsProvider as LocalLiterals for composed content:
 * setContentWithLiterals takes the provider from the context's emobility component and hands it to
 * provideLiterals.
 */
package dorvatix.literals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.di.getEmobilityComponent

fun ComposeView.setContentWithLiterals(content: @Composable () -> Unit) {
    this.setContent {
        val currentProvider = LocalContext.current.getEmobilityComponent().literals
        // remember keeps the first provider for this composition, so recompositions reuse it even
        // if the component later returns another.
        val literalsProvider = remember { currentProvider }
        provideLiterals(literalsProvider, content)
    }
}

@Composable
fun provideLiterals(literalsProvider: SchwarzEmobLiteralsProvider, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalLiterals provides literalsProvider, content = content)
}

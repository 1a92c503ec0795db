/*
 * Puts a literals provider into the composition and reads localized strings back from it. The
 * setContentWithLiterals extensions wrap an activity's or ComposeView's content in
 * LiteralsCompositionLocalProvider, by default with the provider taken from the payments component
 * of the current context. getString then resolves keys through whichever provider is nearest above
 * the caller.
 */
package eu.solratec.schwarz.payments.presentation.composables.literals

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider
import eu.solratec.schwarz.payments.internalrequirements.getLiteral
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.getPaymentsComponent

@Composable
fun LiteralsCompositionLocalProvider(
    literalsProvider: InternalSchwarzPayLiteralsProvider,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(localLiterals provides literalsProvider, content = content)
}

/**
 * Outside any LiteralsCompositionLocalProvider this reads the default provider from localLiterals,
 * which returns the key and its arguments instead of a translated text.
 */
@Composable
fun getString(key: String, vararg objects: Any): String {
    val provider = localLiterals.current

    return provider.getLiteral(key, *objects)
}

// The provider is looked up on every composition, but only the first one is kept.
@Composable
fun rememberLiteralsProvider() = LocalContext.current.getPaymentsComponent().internalSchwarzPayLiteralsProvider().let { remember { it } }

/**
 * The provider lambda runs inside setContent, so the default can use composition-only calls such
 * as remember; parent is passed through unchanged.
 */
fun ComponentActivity.setContentWithLiterals(
    parent: CompositionContext? = null,
    literalsProvider: @Composable () -> InternalSchwarzPayLiteralsProvider = { rememberLiteralsProvider() },
    content: @Composable () -> Unit,
) {
    setContent(parent) {
        LiteralsCompositionLocalProvider(literalsProvider(), content)
    }
}

fun ComposeView.setContentWithLiterals(
    literalsProvider: @Composable () -> InternalSchwarzPayLiteralsProvider = { rememberLiteralsProvider() },
    content: @Composable () -> Unit,
) {
    setContent {
        LiteralsCompositionLocalProvider(literalsProvider(), content)
    }
}

/*
 * Renders a snackbar for the given SnackbarData as a flat, square-cornered bar with the theme's
 * snackbar background and white content, passing the data to SnackbarContentLambda to draw the
 * message.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

internal object SnackbarLambda {
    @Composable
    fun drawSnackbar(it: SnackbarData) {
        // Because no action is supplied, actionOnNewLine has no effect here; the test tag lets UI
        // tests find the bar.
        Snackbar(
            modifier = Modifier.testTag("snack_bar"),
            content = { SnackbarContentLambda(it) },
            action = null,
            actionOnNewLine = false,
            shape = RectangleShape,
            backgroundColor = ThemeManagerCompose.colors.snackbarBackground,
            contentColor = Color.White,
            elevation = 0.dp
        )
    }
}

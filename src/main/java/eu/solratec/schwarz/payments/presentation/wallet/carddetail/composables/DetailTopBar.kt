/*
 * Draws a flat top bar for the card detail screen, with an optional back button and a save text
 * button. The back button appears only when onBackClick is non-null, while the save button is
 * always shown and is disabled when saveEnabled is false.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp

import eu.solratec.schwarz.payments.presentation.composables.bodyStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * saveEnabled defaults to true, so callers that omit it get an active save button.
 */
@Composable
fun DetailTopBar(
    onBackClick: (() -> Unit)?,
    onSaveClick: (() -> Unit)?,
    saveEnabled: Boolean = true
) {
    // Read during composition because a CompositionLocal can't be read inside the onClick lambda;
    // a save tap clears focus before onSaveClick runs, and still clears it when onSaveClick is
    // null.
    val focusManager = LocalFocusManager.current
    // Dims the label to 0.3 alpha when save is disabled, because the explicit text color is
    // applied whatever the button's enabled state.
    val textColor =
        if (saveEnabled) {
            ThemeManagerCompose.getColors().colorPrimary
        } else {
            ThemeManagerCompose.getColors().colorPrimary.copy(alpha = 0.3f)
        }

    // The status bar inset padding keeps the bar's content from being drawn under the system
    // status bar.
    TopAppBar(
        title = { topBarContent() },
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
        navigationIcon = {
            onBackClick?.let {
                // With a null onBackClick, no navigation icon is drawn at all.
                IconButton(
                    modifier = Modifier.testTag("back_button"),
                    onClick = it
                ) { backIcon() }
            }
        },
        actions = {
            TextButton(
                modifier =
                    Modifier.semantics {
                        testTag = "top_bar_save"
                    },
                onClick = {
                    focusManager.clearFocus()
                    onSaveClick?.invoke()
                },
                enabled = saveEnabled
            ) {
                Text(
                    text = getString("schwarzpay_carddetail_savebutton"),
                    style = bodyStyle(color = textColor)
                )
            }
        },
        elevation = 0.dp,
        backgroundColor = MaterialTheme.colors.surface
    )
}

/*
 * Shows a one-shot confirmation dialog asking whether to keep or discard unsaved card changes.
 * DialogDiscardChanges looks up the localized texts and hands them, together with the caller's two
 * callbacks, to AlertDialogDiscardChanges, which owns the visibility state.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import eu.solratec.schwarz.payments.presentation.composables.bodyStyle
import eu.solratec.schwarz.payments.presentation.composables.defaultStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * Keep runs only from the confirm button. The dismiss button and any outside dismissal both run
 * onDiscard.
 */
@Composable
internal fun AlertDialogDiscardChanges(
    title: String,
    confirmButton: String,
    cancelButton: String,
    onKeeping: () -> Unit,
    onDiscard: () -> Unit,
) {
    // The dialog hides itself as soon as any of its actions is taken.
    val (showing, setDialogShowing) = remember { mutableStateOf(true) }
    // Because the flag is remembered, once it turns false the dialog stays hidden while this
    // composable remains in composition. It shows again only after leaving and re-entering
    // composition.
    if (showing) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A back press or outside tap reaches onDismissRequest and is treated exactly like the
            // discard button.
            AlertDialog(
                onDismissRequest = { setDialogShowing(false); onDiscard() },
                confirmButton = {
                    TextButton(
                        onClick = { setDialogShowing(false); onKeeping() },
                        modifier = Modifier.testTag("dialog_discard_changes_confirm"),
                    ) {
                        Text(confirmButton, style = bodyStyle(ThemeManagerCompose.getColors().colorTextPrimary))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = { setDialogShowing(false); onDiscard() },
                    ) {
                        Text(cancelButton, style = bodyStyle(ThemeManagerCompose.getColors().greyDark))
                    }
                },
                title = { Text(text = title, style = defaultStyle()) },
            )
        }
    }
}

/**
 * Looks up the three texts by literal key on every recomposition.
 */
@Composable
internal fun DialogDiscardChanges(
    onDiscard: () -> Unit,
    onKeeping: () -> Unit,
) {
    // The negativebutton literal fills the confirm slot, so that label triggers onKeeping. The
    // positivebutton literal triggers onDiscard.
    AlertDialogDiscardChanges(
        title = getString("schwarzpay_savechangesconfirmation_text"),
        confirmButton = getString("schwarzpay_savechangesconfirmation_negativebutton"),
        cancelButton = getString("schwarzpay_savechangesconfirmation_positivebutton"),
        onKeeping = onKeeping,
        onDiscard = onDiscard,
    )
}

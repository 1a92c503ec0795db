/*
 * Shows a one-time alert about a pending pre-authorisation. DialogPendingPreAuth looks up the
 * localized texts and hands them, with the callback, to AlertDialogPendingPreAuth. That function
 * keeps a remembered visibility flag, and both confirming and dismissing go through
 * acceptAndDismiss, which hides the dialog and then calls onAccept. Once hidden, the dialog stays
 * hidden for the life of that composition.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import eu.solratec.schwarz.payments.presentation.composables.bodyStyle
import eu.solratec.schwarz.payments.presentation.composables.titleStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

@Composable
fun AlertDialogPendingPreAuth(
    title: String,
    description: String,
    positiveButton: String,
    onAccept: () -> Unit
) {
    // The dialog stays visible until the user accepts or dismisses it
    val dialogStatus = remember { mutableStateOf(true) }
    // Reading the state here makes this composable recompose when the flag changes, so when it
    // turns false nothing is emitted and the dialog leaves the screen.
    if(dialogStatus.isVisible()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Dismissing the dialog, for example with back or a tap outside it, takes the same
            // path as the confirm button, so it also counts as acceptance.
            AlertDialog(
                onDismissRequest = { dialogStatus.acceptAndDismiss(onAccept) },
                confirmButton = {
                    TextButton(
                        onClick = { dialogStatus.acceptAndDismiss(onAccept) },
                        Modifier.testTag("dialog_pending_pre_auth_confirm")
                    ) {
                        Text(
                            text = positiveButton,
                            style = bodyStyle(ThemeManagerCompose.getColors().colorPrimary)
                        )
                    }
                },
                title = {
                    Text(text = title, style = titleStyle())
                },
                text = {
                    Text(
                        text = description,
                        style = bodyStyle(ThemeManagerCompose.getColors().colorTextPrimary)
                    )
                }
            )
        }
    }
}

private fun MutableState<Boolean>.isVisible() = value

private fun MutableState<Boolean>.setVisible(visible: Boolean) {
    value = visible
}

private fun MutableState<Boolean>.acceptAndDismiss(onAccept: () -> Unit) {
    // The flag is cleared before the callback runs, so the dialog stays hidden even if onAccept
    // throws.
    setVisible(false)
    onAccept()
}

@Composable
fun DialogPendingPreAuth(onAccept: () -> Unit) {
    // The three string keys are looked up on each recomposition.
    AlertDialogPendingPreAuth(
        title = getString("schwarzpay_carddetailpendingpayment_title"),
        description = getString("schwarzpay_carddetailpendingpayment_text"),
        positiveButton = getString("schwarzpay_carddetailpendingpayment_positivebutton"),
        onAccept = onAccept
    )
}

/*
 * Shows a confirmation dialog before a payment card is deleted. DialogDeleteCard looks up the
 * localized texts with getString and passes them to AlertDialogDeleteCard, which draws a Material
 * AlertDialog. That dialog keeps its own visibility flag in remembered state. Each way out first
 * hides the dialog and then calls exactly one callback: onDelete for the confirm button, and
 * onCancel for the cancel button or a dismiss request such as back or an outside tap.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import eu.solratec.schwarz.payments.presentation.composables.bodyStyle
import eu.solratec.schwarz.payments.presentation.composables.buttonTextStyle
import eu.solratec.schwarz.payments.presentation.composables.literals.getString
import eu.solratec.schwarz.payments.theme.ThemeManagerCompose

/**
 * Hides itself as soon as the user acts, so callers only react in the callbacks and do not need to
 * track visibility.
 */
@Composable
fun AlertDialogDeleteCard(
    title: String,
    deleteButton: String,
    cancelButton: String,
    onDelete: () -> Unit,
    onCancel: () -> Unit,
) {

    // State
    var isDialogVisible by remember { mutableStateOf(true) }

    // Nothing here sets the flag back to true, so a dismissed dialog shows again only after this
    // composable leaves the composition and returns, which resets the remembered state.
    if (isDialogVisible) {
        Column {
            AlertDialog(
                onDismissRequest = {
                    isDialogVisible = false
                    onCancel()
                },
                confirmButton = {
                    TextButton(
                        modifier = Modifier.testTag("dialog_delete_confirm"),
                        onClick = {
                            isDialogVisible = false
                            onDelete()
                        }
                    ) {
                        // The delete label is drawn in the theme's error red and the cancel label
                        // in the primary color.
                        Text(
                            text = deleteButton,
                            style =
                            buttonTextStyle(ThemeManagerCompose.getColors().errorRed)
                        )
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        isDialogVisible = false
                        onCancel()
                    }) {
                        Text(
                            text = cancelButton,
                            style =
                            buttonTextStyle(ThemeManagerCompose.getColors().colorPrimary)
                        )
                    }
                },
                title = {
                    Text(
                        text = title,
                        style = bodyStyle()
                    )
                }
            )
        }
    }
}

@Composable
fun DialogDeleteCard(
    onDelete: () -> Unit,
    onCancel: () -> Unit,
) {
    // The three resource keys are resolved on every recomposition of this call.
    AlertDialogDeleteCard(
        title = getString("schwarzpay_deletepaymentmethodconfirmation_text"),
        deleteButton = getString("schwarzpay_deletepaymentmethodconfirmation_positivebutton"),
        cancelButton = getString("schwarzpay_deletepaymentmethodconfirmation_negativebutton"),
        onDelete = onDelete,
        onCancel = onCancel
    )
}

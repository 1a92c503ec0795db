/*
 * Shows a modal confirmation dialog from the settings screen and keeps no state of its own. A
 * rounded Card inside a Compose Dialog stacks a title, a body text and a column with two actions.
 * The confirm button calls onConfirmation, while the cancel button and a dismissal of the Dialog
 * window both call onDismissRequest. The dialog stays on screen until the caller stops composing
 * it.
 */
package com.zalrelio.umbrella.onboarding.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.onboarding.views.UmbrellaButtonView

/**
 * Both callbacks come from the caller, so closing the dialog after either choice is up to the
 * caller's own visibility state.
 */
@Composable
fun DeleteDataDialogView(
    onDismissRequest: () -> Unit, onConfirmation: () -> Unit,
) {
    // With default properties, a back press or a tap outside the window calls onDismissRequest,
    // the same path as the cancel button.
    Dialog(onDismissRequest = onDismissRequest) {
        // The card's modifier is applied before its shape and background, so padding(16.dp) leaves
        // a transparent margin around the rounded card.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp)
        ) {
            // The two padding calls together give 38 dp on every side, inside the card's outer 16
            // dp margin.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 38.dp)
                    .padding(vertical = 38.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only the title gets its own 16 dp padding and centred alignment, which sets it
                // apart from the body text below.
                Text(
                    text = stringResource(R.string.umbrella_settings_dialog_title),
                    modifier = Modifier
                        .padding(16.dp),
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = zalrelioFontFamily,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    )
                )
                // The body sets no textAlign, so wrapped lines use the default start alignment
                // even though the Column centres the block.
                Text(
                    text = stringResource(R.string.umbrella_settings_dialog_body),
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = zalrelioFontFamily,
                        lineHeight = 20.sp,
                    )
                )
                // The 8 dp top padding separates the actions from the body text, and the confirm
                // button sits above cancel.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Calls only onConfirmation and does not close the dialog.
                    UmbrellaButtonView(
                        title = stringResource(R.string.umbrella_settings_dialog_confirm),
                        onClick = { onConfirmation() }
                    )
                    // The cancel button forwards to onDismissRequest, so it behaves the same as
                    // tapping outside the dialog.
                    TextButton(onClick = { onDismissRequest() }) {
                        Text(
                            text = stringResource(R.string.umbrella_settings_dialog_cancel),
                            style = TextStyle(
                                color = colorResource(R.color.kis_secondary_dark_grey),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = zalrelioFontFamily,
                            )
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun DeleteDataDialogViewPreview() {
    // The empty lambdas let the preview render the layout without any effect on a click.
    DeleteDataDialogView(onDismissRequest = { }, onConfirmation = { })
}

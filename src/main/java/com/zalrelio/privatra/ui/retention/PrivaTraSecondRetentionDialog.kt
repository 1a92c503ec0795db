/*
 * Shows a retention dialog in Compose whose visibility comes from a Hilt-provided view model and
 * whose button taps are sent back to that model. The top-level composable collects the model's
 * nullable visibility flow and passes each collected value back through initVisibilityState. It
 * draws the dialog only while that value is true. The dialog has two parts: a scrolling part with
 * the title and description, and a fixed part with the remind-me-later and no buttons. Those
 * buttons get their click lambdas from the top-level composable, so the two view composables hold
 * no state of their own.
 */
package com.zalrelio.privatra.ui.retention

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.privatra.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.compose.view.GenericScrollableDialog
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The opt-in is needed for testTagsAsResourceId, which sits under ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PrivaTraSecondRetentionDialog(model: PrivatraSecondRetentionDialogViewModel = hiltViewModel()) {
    // The state is nullable, so null and false both keep the dialog hidden.
    val visibilityState: Boolean? by model.visibilityState.collectAsState()
    // This runs on every recomposition with the current value, null included, so the model's
    // handler is called repeatedly and not just once.
    model.initVisibilityState(visibilityState)

    if (visibilityState == true) {
        // The unnamed 16 sits between named arguments, so it only compiles while it stays in the
        // same position as the matching parameter of GenericScrollableDialog.
        GenericScrollableDialog(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("second_retention_dialog_layout"),
                shape = RoundedCornerShape(10.dp),
                16,
                { PrivatraSecondRetentionDialogScrollableView() },
                fixedContent = {
                    PrivatraSecondRetentionDialogFixedView(
                            onRemindMeLaterClick =
                                    remember(model) { { model.onRemindMeLaterClicked() } },
                            onDismiss = remember(model) { { model.onDialogClosed() } }
                    )
                },
                onDismissRequest = remember(model) { { model.onDialogClosed() } }
        )
    }
}

@Composable
fun PrivatraSecondRetentionDialogScrollableView() {
    // The top padding here and the fixed view's bottom spacer set the outer spacing of the dialog
    // content.
    Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(start = 42.dp, end = 42.dp, top = 52.dp)
    ) {
        Text(
                modifier = Modifier.testTag("title"),
                text =
                        stringResource(
                                R.string.mpay_privatra_second_retention_dialog_title
                        ),
                style =
                        TextStyle(
                                color = colorResource(R.color.kis_secondary_dark_grey),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = zalrelioFontFamily,
                                textAlign = TextAlign.Center
                        )
        )
        // This spacer keeps 24dp between the title and the description.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
                modifier = Modifier.testTag("description"),
                text =
                        stringResource(
                                R.string.mpay_privatra_second_retention_dialog_description
                        ),
                style =
                        TextStyle(
                                color = colorResource(R.color.kis_secondary_dark_grey),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = robotoFontFamily,
                                textAlign = TextAlign.Center
                        )
        )
        // The 8dp gap at the bottom separates the description from the fixed button area when the
        // content scrolls.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun PrivatraSecondRetentionDialogFixedView(onRemindMeLaterClick: () -> Unit, onDismiss: () -> Unit) {
    // The same 16dp value is used above each button so the gaps stay equal.
    val verticalSpace = 16.dp
    Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(horizontal = 38.dp)
    ) {
        Spacer(modifier = Modifier.height(verticalSpace))
        ZalrelioPrimaryButton(
                modifier = Modifier.fillMaxWidth().testTag("remind_me_later_button"),
                text =
                        stringResource(
                                R.string.mpay_privatra_second_retention_dialog_remind_me_later
                        ),
                onClick = onRemindMeLaterClick
        )
        Spacer(modifier = Modifier.height(verticalSpace))
        // The Text inside sets its own color, which takes precedence over the contentColor given
        // here for the label. The two colors come from different R classes that share the same
        // resource name.
        TextButton(
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth().testTag("no_button"),
                colors =
                        ButtonDefaults.textButtonColors(
                                contentColor = colorResource(com.zalrelio.ui.R.color.kis_secondary_dark_grey)
                        ),
                content = {
                    Text(
                            text = stringResource(R.string.mpay_generic_no_button),
                            textAlign = TextAlign.Center,
                            style =
                                    TextStyle(
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.Medium,
                                            fontFamily = zalrelioFontFamily
                                    ),
                            color = colorResource(R.color.kis_secondary_dark_grey)
                    )
                }
        )
        // The 36dp spacer is the dialog's bottom margin below the no button.
        Spacer(modifier = Modifier.height(36.dp))
    }
}

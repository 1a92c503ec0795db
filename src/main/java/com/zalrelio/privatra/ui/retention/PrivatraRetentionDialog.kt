/*
 * Shows a retention dialog: a scrollable part with a picture header and three illustrated steps,
 * plus a fixed part with buttons. PrivatraRetentionDialog reads UI state from a Hilt view model
 * and builds the dialog only while isDialogVisible is true. Every user action goes back to a view
 * model method: the close icon, a dismiss request, continue and remind-me-later. State flows one
 * way, from uiState down into the stateless child composables. Step rows bold a substring found
 * with indexOf, and header text sizes are divided by the font scale.
 */
package com.zalrelio.privatra.ui.retention

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.zalrelio.privatra.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.compose.view.GenericScrollableDialog
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Matches the value String.indexOf returns when the bold part is not in the text, so
 * RetentionDialogStepView can skip the bold styling.
 */
const val INVALID_BOLD_TEXT_INDEX = -1

/**
 * The opt-in is needed because testTagsAsResourceId is an experimental Compose API. navController
 * may be null and is passed unchanged to openPrivatra.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PrivatraRetentionDialog(navController: NavController? = null) {
    val viewModel = hiltViewModel<PrivatraRetentionDialogViewModel>()
    // collectAsState recomposes this function whenever the view model's uiState emits a new value.
    val uiState = viewModel.uiState.collectAsState()
    // This runs in the composition body rather than in an effect, so it is called on every
    // recomposition with the current visibility. initDialogState must therefore cope with repeated
    // calls that pass the same value.
    viewModel.initDialogState(uiState.value.isDialogVisible)

    if (uiState.value.isDialogVisible) {
        // testTagsAsResourceId applies to this node and its descendants, so every testTag below
        // can be found as a resource id by UI tests.
        val layoutModifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("retention_dialog_layout")
        val shape = RoundedCornerShape(10.dp)

        // The close icon in the header and the dialog's own onDismissRequest both call
        // onRetentionDialogClosed, so every way of dismissing ends in the same handler.
        GenericScrollableDialog(
            layoutModifier,
            shape,
            elevation = 16,
            scrollableContent = {
                PrivatraRetentionDialogScrollableView(
                    onDismiss = { viewModel.onRetentionDialogClosed() }
                )
            },
            fixedContent = {
                PrivatraRetentionDialogFixedView(
                    onContinueRegistrationClick = {
                        viewModel.openPrivatra(navController)
                    },
                    onRemindMeLaterClick = { viewModel.onRetentionDialogRemindMeLater() },
                    state = uiState.value
                )
            },
            onDismissRequest = { viewModel.onRetentionDialogClosed() }
        )
    }
}

@Composable
fun PrivatraRetentionDialogFixedView(
    onContinueRegistrationClick: () -> Unit,
    onRemindMeLaterClick: () -> Unit,
    state: PrivaTraRetentionDialogUiState
) {
    // The 38dp horizontal padding is the same as in the step rows, so the buttons line up with the
    // step content above them.
    Column(modifier = Modifier.padding(horizontal = 38.dp)) {
        Spacer(modifier = Modifier.height(16.dp))
        ZalrelioPrimaryButton(
            text = stringResource(R.string.mpay_privatra_retention_continue_registration),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("continue_registration_button"),
            onClick = { onContinueRegistrationClick() }
        )
        // The continue button is always shown; the remind-me-later button and its 12dp spacer
        // appear only when the state flag is true.
        if (state.isRemindMeLaterButtonVisible) {
            Spacer(modifier = Modifier.height(12.dp))
            val buttonColors = ButtonDefaults.textButtonColors(
                contentColor = colorResource(id = com.zalrelio.ui.R.color.kis_secondary_dark_grey)
            )
            TextButton(
                onClick = { onRemindMeLaterClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("remind_me_later_button"),
                colors = buttonColors
            ) {
                Text(text = stringResource(R.string.mpay_privatra_retention_remind_me_later))
            }
        }
        Spacer(modifier = Modifier.height(36.dp))
    }
}

@Composable
fun PrivatraRetentionDialogHeaderView(onDismiss: () -> Unit) {
    // The header height is fixed at 146dp. FillBounds stretches the background drawable to exactly
    // that box, which may distort it rather than crop it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(146.dp)
            .paint(
                painter = painterResource(id = R.drawable.ic_kpay_dialog_background),
                contentScale = ContentScale.FillBounds
            ),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the close button and title all the width the header image does not
        // take. The traversal group makes accessibility services read these two before the image.
        Column(
            modifier = Modifier
                .padding(end = 11.dp)
                .weight(1f)
                .semantics { isTraversalGroup = true }
        ) {
            IconButton(
                onClick = { onDismiss() },
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = 11.dp, top = 9.dp)
                    .testTag("close_button")
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(R.string.mpay_privatra_retention_close_dialog_description),
                    tint = colorResource(id = R.color.kis_white)
                )
            }
            // The title has two spans: the first part in 16 medium and the second in 20 bold. Both
            // sizes use scaledSp, so they keep their size when the system font scale changes.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontFamily = zalrelioFontFamily,
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.scaledSp(),
                            color = colorResource(id = R.color.kis_white)
                        )
                    ) {
                        append(stringResource(R.string.mpay_privatra_retention_title_first_part))
                    }
                    withStyle(
                        style = SpanStyle(
                            fontFamily = zalrelioFontFamily,
                            fontWeight = FontWeight.Bold,
                            fontSize = 20.scaledSp(),
                            color = colorResource(id = R.color.kis_white)
                        )
                    ) {
                        // The line break sits inside the bold span, so the second part always
                        // starts on its own line at the larger size, however wide the header is.
                        append("\n")
                        append(stringResource(R.string.mpay_privatra_retention_title_second_part))
                    }
                },
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 24.dp, top = 10.dp)
                    .testTag("title")
            )
        }

        // The image has no explicit size, so it takes the drawable's intrinsic size inside 20dp of
        // padding on its top, end and bottom.
        Image(
            painter = painterResource(id = R.drawable.ic_kpay_one_third_done),
            contentDescription = stringResource(R.string.mpay_privatra_retention_header_image_description),
            modifier = Modifier
                .padding(top = 20.dp, end = 20.dp, bottom = 20.dp)
                .testTag("header_image")
        )
    }
}

@Composable
fun PrivatraRetentionDialogScrollableView(
    onDismiss: () -> Unit
) {
    // The header comes first, then 24dp of space, then the three step rows with 16dp between and
    // after each one.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrivatraRetentionDialogHeaderView(onDismiss)
        Spacer(modifier = Modifier.height(24.dp))
        // The arguments are positional: icon, full text, the part of that text to bold, then the
        // text and image test tags. The bold part is styled only if it occurs in the full text.
        RetentionDialogStepView(
            R.drawable.ic_kpay_credit_card,
            stringResource(R.string.mpay_privatra_retention_step_one),
            stringResource(R.string.mpay_privatra_retention_step_one_bold_part),
            "first_step_text",
            "first_step_image"
        )
        Spacer(modifier = Modifier.height(16.dp))
        RetentionDialogStepView(
            R.drawable.ic_clock_in_circle,
            stringResource(R.string.mpay_privatra_retention_step_two),
            stringResource(R.string.mpay_privatra_retention_step_two_bold_part),
            "second_step_text",
            "second_step_image"
        )
        Spacer(modifier = Modifier.height(16.dp))
        RetentionDialogStepView(
            R.drawable.ic_qr_code_in_circle,
            stringResource(R.string.mpay_privatra_retention_step_three),
            stringResource(R.string.mpay_privatra_retention_step_three_bold_part),
            "third_step_text",
            "third_step_image"
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * This only silences the static-analysis rule on method length.
 */
@Suppress("LongMethod")
@Composable
fun RetentionDialogStepView(
    imageResourceId: Int,
    text: String,
    boldText: String,
    textTestTag: String,
    imageTestTag: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 38.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so screen readers announce only
        // the step text beside it.
        Image(
            painter = painterResource(id = imageResourceId),
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .testTag(imageTestTag)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // indexOf finds only the first occurrence. For example, with text "Add your card now" and
        // boldText "your card", start is 4 and the exclusive end is 4 + 9 = 13. If boldText is not
        // found, start is -1.
        val boldTextStartIndex = text.indexOf(boldText)
        val boldTextEndIndex = boldTextStartIndex + boldText.length
        Text(
            text = buildAnnotatedString {
                append(text)
                // Without this guard, a missing bold part would pass start -1 to addStyle, which
                // is not a valid range. With the guard, the text is shown unstyled instead.
                if (boldTextStartIndex != INVALID_BOLD_TEXT_INDEX) {
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = boldTextStartIndex,
                        end = boldTextEndIndex
                    )
                }
            },
            modifier = Modifier.testTag(textTestTag),
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            style = TextStyle(
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

// Text size that stays fixed regardless of the system font scale.
@Composable
fun Int.scaledSp(): TextUnit {
    // sp is multiplied by the font scale when it is rendered, so dividing first cancels it out.
    // For example, 20 at fontScale 1.25 becomes 16sp, which renders like 20sp at scale 1. Dividing
    // an Int by a Float gives a Float, so no precision is lost to integer division.
    return (this / LocalDensity.current.fontScale).sp
}

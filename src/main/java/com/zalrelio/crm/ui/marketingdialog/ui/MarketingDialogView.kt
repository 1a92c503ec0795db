/*
 * Renders a marketing dialog as a white column with rounded corners: an image at the top, a
 * scrollable header and message block, a call-to-action button, and a clickable close text.
 * MarketingDialogType chooses the strings, the message font and the bottom spacing. The three
 * private mapping functions at the end turn the type into string resource ids for the header,
 * message and button. Callers supply two lambdas: the button runs the call-to-action lambda and
 * the clickable text runs the close lambda.
 */
package com.zalrelio.crm.ui.marketingdialog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.marketingdialog.MarketingDialogType
import com.zalrelio.crm.ui.marketingdialog.MarketingDialogType.DISNEY_PLUS
import com.zalrelio.crm.ui.marketingdialog.MarketingDialogType.SAVE_PAPER
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * The opt-in covers the experimental testTagsAsResourceId semantics property set on the outer
 * column.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun MarketingDialogView(
    callToActionClickLambda: () -> Unit,
    closeActionClickLambda: () -> Unit,
    type: MarketingDialogType = SAVE_PAPER
) {
    // Setting testTagsAsResourceId on this root exposes the testTag strings below as resource ids,
    // so instrumentation tests can find header_text, message_text and the button by id.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.kis_white),
                shape = RoundedCornerShape(10.dp)
            )
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Receives the dialog type and 10.dp, the same value as the container's corner radius.
        MarketingDialogImageView(type, 10.dp)
        Spacer(modifier = Modifier.size(32.dp))
        // requiredHeightIn keeps the text block between 50 and 300 dp even against the parent's
        // constraints, and verticalScroll lets a longer header and message scroll inside that 300
        // dp cap instead of making the dialog taller.
        Column(
            modifier = Modifier
                .requiredHeightIn(min = 50.dp, max = 300.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(setDialogHeader(type)),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 32.dp)
                    .testTag("header_text"),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
            Spacer(modifier = Modifier.size(12.dp))
            // Only DISNEY_PLUS switches the message to robotoFontFamily; every other type, and the
            // header in all cases, uses the same font family.
            Text(
                text = stringResource(setDialogText(type)),
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .wrapContentHeight()
                    .testTag("message_text"),
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = if(type==DISNEY_PLUS) robotoFontFamily else zalrelioFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        }

        Spacer(modifier = Modifier.size(32.dp))
        // Default, pressed and disabled elevations are all zero, so the button stays flat in every
        // state.
        val buttonElevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        )
        // The test tag is the same for every dialog type, and each click calls
        // callToActionClickLambda.
        ZalrelioPrimaryButton(
            text = stringResource(setButtonText(type)),
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .testTag("to_digital_receipts_button"),
            elevation = buttonElevation,
            onClick = { callToActionClickLambda() }
        )
        
        Spacer(modifier = Modifier.size(24.dp))

        // The close lambda and the type are handed on, so this text's look and action can differ
        // per type.
        MarketingDialogClickableTextView(
            horizontalPadding = 32.dp,
            onClick = { closeActionClickLambda() },
            marketingDialogType = type
        )
        // The 36 dp bottom gap is left out for DISNEY_PLUS, so that dialog ends right after the
        // clickable text.
        if (type != DISNEY_PLUS) {
            Spacer(modifier = Modifier.size(36.dp))

        }
    }
}

@Preview
@Composable
private fun GenericMarketingPopupPreview() {
    MarketingDialogView(
        callToActionClickLambda = {},
        closeActionClickLambda = {},
        type = MarketingDialogType.VERSATILE_MARKETING
    )
}

/**
 * Leaves out type so the preview shows the default SAVE_PAPER dialog.
 */
@Preview
@Composable
private fun SavePaperPreview() {
    MarketingDialogView(
        callToActionClickLambda = {},
        closeActionClickLambda = {},
    )
}

/**
 * Each mapping is a when expression used as a value, so it must cover every MarketingDialogType; a
 * new enum constant fails to compile until it gets a branch in all three functions.
 */
private fun setButtonText(type: MarketingDialogType) = when (type) {
    SAVE_PAPER -> R.string.save_paper_marketing_dialog_cta_btn_text
    MarketingDialogType.VERSATILE_MARKETING -> R.string.home_marketing_dialog_cta_btn_text
    MarketingDialogType.DISNEY_PLUS -> R.string.disney_plus_marketing_dialog_button_text
}

/**
 * Maps the type to the string resource id that the header Text resolves with stringResource.
 */
private fun setDialogHeader(type: MarketingDialogType) = when (type) {
    SAVE_PAPER -> R.string.save_paper_marketing_dialog_header
    MarketingDialogType.VERSATILE_MARKETING -> R.string.home_marketing_dialog_header_text
    MarketingDialogType.DISNEY_PLUS -> R.string.disney_plus_marketing_dialog_title
}

/**
 * Maps the type to the message string id; DISNEY_PLUS uses its sub-title resource as the body
 * text.
 */
private fun setDialogText(type: MarketingDialogType) = when (type) {
    SAVE_PAPER -> R.string.save_paper_marketing_dialog_text
    MarketingDialogType.VERSATILE_MARKETING -> R.string.home_marketing_dialog_text
    MarketingDialogType.DISNEY_PLUS -> R.string.disney_plus_marketing_dialog_sub_title
}

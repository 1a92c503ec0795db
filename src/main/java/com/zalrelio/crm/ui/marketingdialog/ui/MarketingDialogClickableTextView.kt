/*
 * Draws the bottom text of a marketing dialog, chosen by MarketingDialogType. SAVE_PAPER shows one
 * centred close label that sends taps to the caller's onClick. VERSATILE_MARKETING shows terms and
 * data-protection text, whose links TextWithLinksView handles. DISNEY_PLUS leaves the column
 * empty. The two previews render the first two cases with a no-op handler.
 */
package com.zalrelio.crm.ui.marketingdialog.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.marketingdialog.MarketingDialogType
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.textwithlinks.TextWithLinksView

/**
 * horizontalPadding and onClick are read only in the SAVE_PAPER branch; the other branches ignore
 * them.
 */
@Composable
fun MarketingDialogClickableTextView(
    horizontalPadding: Dp,
    onClick: (offset: Int) -> Unit,
    marketingDialogType: MarketingDialogType
) {
    // The column's Start alignment is overridden for the close label by align(CenterHorizontally).
    // The terms text instead centres its lines through TextAlign.Center.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        when (marketingDialogType) {
            MarketingDialogType.SAVE_PAPER -> {
                // ClickableText calls onClick for a tap anywhere on the label and passes the index
                // of the tapped character, for example 0 for its first character.
                ClickableText(
                    text = AnnotatedString(stringResource(id = R.string.save_paper_marketing_dialog_close_btn_text)),
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .align(Alignment.CenterHorizontally)
                        .testTag("close_clickable"),
                    style = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = zalrelioFontFamily,
                        textAlign = TextAlign.Center

                    ),
                    onClick = onClick
                )
            }

            // Padding here is fixed at 16.dp whatever horizontalPadding says. linkTexts and urls
            // are listed in the same order: terms and conditions first, data protection second.
            MarketingDialogType.VERSATILE_MARKETING -> {
                TextWithLinksView(
                    text = stringResource(id = R.string.home_marketing_dialog_terms_and_conditions),
                    linkTexts = listOf(
                        stringResource(id = R.string.home_marketing_dialog_terms_and_conditions_link_text),
                        stringResource(id = R.string.home_marketing_dialog_data_protections_link_text),
                    ),
                    urls = listOf(
                        stringResource(id = R.string.home_marketing_dialog_terms_and_conditions_url),
                        stringResource(id = R.string.home_marketing_dialog_data_protections_url),
                    ),
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.kis_secondary_grey),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            // Composes the Column with no children, so this dialog type adds no text below its
            // content.
            MarketingDialogType.DISNEY_PLUS -> {}
        }
    }
}

/**
 * Uses a no-op handler, so taps in the preview do nothing.
 */
@Preview
@Composable
fun SavePaperClickableTextPreview() {
    MarketingDialogClickableTextView(
        horizontalPadding = 32.dp,
        marketingDialogType = MarketingDialogType.SAVE_PAPER,
        onClick = {}
    )
}

/**
 * The 32.dp padding has no effect here, because the VERSATILE_MARKETING branch uses its own fixed
 * padding.
 */
@Preview
@Composable
fun ThreeYrsKCardTextPreview() {
    MarketingDialogClickableTextView(
        horizontalPadding = 32.dp,
        marketingDialogType = MarketingDialogType.VERSATILE_MARKETING,
        onClick = {}
    )
}

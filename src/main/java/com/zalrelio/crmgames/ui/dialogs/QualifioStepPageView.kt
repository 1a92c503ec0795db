/*
 * Renders one page of a tutorial dialog as a centred column: a title, an optional image, a fixed
 * gap, then a description with a terms-and-conditions link. The description is the page text as is
 * when gameInfo is null or empty; otherwise getDescription puts gameInfo in bold in place of the
 * first "%s". TextWithLinksView gets the link text from a string resource and the URL from
 * termsUrl, or from a fallback constant when termsUrl is null. Link clicks report to the view
 * model only when one is passed. The preview calls the view with sample data and no view model.
 */
package com.zalrelio.crmgames.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel
import com.zalrelio.crmgames.ui.qualifio.QualifioTutorialStepsData
import com.zalrelio.ui.composeutils.ZalrelioFontFamily
import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.textwithlinks.TextWithLinksView

/**
 * Used only when termsUrl is null; an empty termsUrl is passed on unchanged.
 */
private const val FALLBACK_TERMS_URL = "www.shop.example"
/**
 * Only the first occurrence in the page text is replaced; any later ones stay as literal text.
 */
private const val DESCRIPTION_MATCHER_SYMBOL = "%s"

/**
 * Passes a null view model, so link clicks in the preview track nothing.
 */
@Composable
@Preview(showBackground = true)
fun PrivaTraTutorialStepPagePreview() {
    QualifioStepPageView(
        QualifioTutorialStepsData(
            image = R.drawable.security_login_image,
            title = "How does it work?",
            text = "Login or sign up for the Shop Card to gain access to in-app games.",
        ),
        termsUrl = "https://shop.example/terms-and-conditions",
        gameInfo = "50 Eur",
        gameViewModel = null
    )
}

@Composable
fun QualifioStepPageView(
    page: QualifioTutorialStepsData,
    termsUrl: String?,
    gameInfo: String?,
    gameViewModel: QualifioGameViewModel?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .testTag("qualifio_dialog_title_view")
                .width(236.dp)
                .wrapContentHeight(),
            text = page.title,
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = ZalrelioFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        // When the page has no image, nothing is drawn here and the 24dp spacer follows the title
        // directly.
        page.image?.let { drawable ->
            Image(
                painter = painterResource(id = drawable),
                contentDescription = null,
                modifier = Modifier
                    .testTag("qualifio_dialog_image_view")
                    .padding(1.dp)
                    .wrapContentWidth()
                    .height(170.dp)
                    .background(colorResource(id = R.color.kis_white))
            )
        }
        Spacer(Modifier.size(24.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This string goes into linkTexts and the URL below goes into urls; both lists hold
            // exactly one entry and are paired by position.
            val termsAndConditionsText =
                stringResource(id = R.string.qualifio_consent_terms_and_conditions_text)

            val termsAndConditionsTextUrl = termsUrl ?: FALLBACK_TERMS_URL

            // For example, a null or empty gameInfo with text "Win %s today" shows the literal
            // "%s". With gameInfo "50 Eur" it shows "Win 50 Eur today", with the amount in bold.
            val description: CharSequence =
                if (gameInfo.isNullOrEmpty()) {
                    page.text
                } else {
                    getDescription(gameInfo, page.text)
                }
            // The onClick lambda uses a safe call, so with a null view model a click does nothing
            // beyond what TextWithLinksView does itself.
            TextWithLinksView(
                text = description,
                linkTexts = listOf(termsAndConditionsText),
                urls = listOf(termsAndConditionsTextUrl),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SFProFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                ),
                modifier = Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .wrapContentHeight()
                    .testTag("qualifio_legal_text_view"),
                onClick = {
                    gameViewModel?.trackClickOnConsentLink()
                }
            )
        }
    }
}

/**
 * Replaces the first [DESCRIPTION_MATCHER_SYMBOL] in [text] with [gameInfo] in bold.
 */
fun getDescription(gameInfo: String?, text: String): AnnotatedString {
    val annotatedString = buildAnnotatedString {
        // Here indexOf returns -1 when the placeholder is absent. For "Win %s today", startIndex
        // is 4 and endIndex is 6. The text before index 4 ("Win ") and the text from index 6 ("
        // today") surround the bold insert.
        val startIndex = text.indexOf(DESCRIPTION_MATCHER_SYMBOL)
        if (startIndex != -1) {
            val endIndex = startIndex + DESCRIPTION_MATCHER_SYMBOL.length
            append(text.substring(0, startIndex))
            // The style pushed here applies only to what is appended before the matching pop().
            pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            append(gameInfo)
            // Ends the bold span, so the rest of the text keeps the base style from the caller.
            pop()
            append(text.substring(endIndex))
        } else {
            // Without a placeholder, gameInfo is dropped and the text is returned unstyled.
            append(text)
        }
    }
    return annotatedString
}

/*
 * Two composables build a legal sentence as an annotated string and render it centered in a Text.
 * Each appends its segments in a fixed order, falling back to string resources when a caller text
 * is null or empty. Each wraps its link labels in a LinkAnnotation.Url with an underlined span.
 * Both functions use the resolved color for the base text and for the link spans, and share the
 * same padding and 12sp Roboto style.
 */
package com.zalrelio.ui.textwithlinks

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.robotoFontFamily

/**
 * Renders a centered legal text with underlined links to the terms and the privacy policy.
 * Texts that are null or empty fall back to the string resources.
 */
@Suppress("INTERNATIONALIZATION_ISSUE_BY_LOCALIZED_STRING")
@Composable
fun LoyaltyTermsComposable(
  terms: String,
  privacy: String,
  @ColorRes color: Int = R.color.kis_secondary_dark_grey,
  legalStart: String? = null,
  termsText: String? = null,
  legalMid: String? = null,
  privacyText: String? = null
) {
  val fontColor = colorResource(id = color)
  val loyaltyTermsText = buildAnnotatedString {
    // takeIf turns an empty string into null, so the elvis operator picks the resource for both
    // null and "" (legalStart = "" shows log_in_screen_legal_start).
    append(legalStart.takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.log_in_screen_legal_start))
    // Separating spaces are added here, so caller segments with their own leading or trailing
    // spaces produce double spaces.
    append(" ")
    withLink(LinkAnnotation.Url(url = terms)) {
      // The pushed style must be popped inside withLink, as the next line does, or the underline
      // would leak into the plain text that follows.
      pushStyle(SpanStyle(color = fontColor, textDecoration = TextDecoration.Underline))
      append(
          termsText.takeIf { !it.isNullOrEmpty() }
              ?: stringResource(R.string.log_in_screen_legal_terms)
      )
      pop()
    }
    append(" ")
    append(legalMid.takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.log_in_screen_legal_mid))
    append(" ")
    withLink(LinkAnnotation.Url(url = privacy)) {
      pushStyle(SpanStyle(color = fontColor, textDecoration = TextDecoration.Underline))
      append(
          privacyText.takeIf { !it.isNullOrEmpty() }
              ?: stringResource(R.string.log_in_screen_legal_privacy)
      )
      pop()
    }
  }
  // Links use the same color as the surrounding text, so only the underline marks them.
  Text(
      text = loyaltyTermsText,
      modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
      style =
          TextStyle(
              color = fontColor,
              fontSize = 12.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = robotoFontFamily,
              textAlign = TextAlign.Center,
              lineHeight = 16.sp
          )
  )
}

/**
 * Builds the same kind of sentence with a single link: start text, the linked terms label, then
 * legalEnd, each falling back to the raffle string resources.
 */
@Suppress("INTERNATIONALIZATION_ISSUE_BY_LOCALIZED_STRING")
@Composable
fun RaffleTermsComposable(
  terms: String,
  @ColorRes color: Int = R.color.kis_secondary_dark_grey,
  legalStart: String? = null,
  termsText: String? = null,
  legalEnd: String? = null
) {
  val fontColor = colorResource(id = color)
  val loyaltyTermsText = buildAnnotatedString {
    append(legalStart.takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.raffle_legal_start))
    append(" ")
    withLink(LinkAnnotation.Url(url = terms)) {
      pushStyle(SpanStyle(color = fontColor, textDecoration = TextDecoration.Underline))
      append(
          termsText.takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.raffle_legal_terms)
      )
      pop()
    }
    append(" ")
    // Unlike the loyalty variant, nothing follows this segment, so no trailing space is appended.
    append(legalEnd.takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.raffle_legal_end))
  }
  Text(
      text = loyaltyTermsText,
      modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 24.dp),
      style =
          TextStyle(
              color = fontColor,
              fontSize = 12.sp,
              fontWeight = FontWeight.Normal,
              fontFamily = robotoFontFamily,
              textAlign = TextAlign.Center,
              lineHeight = 16.sp
          )
  )
}

/*
 * Renders a tappable white rounded row that shows an activated-benefits label followed by a
 * trailing icon. The label comes from a plural resource when a count is given, and from a fallback
 * string otherwise. split cuts the label around the xtra_logo marker into the text before it and
 * the text after it. At ordinary font scales ActivatedBenefitsWithXtraLogo draws both parts with a
 * tinted logo inlined between them; above a scale of 1.35 the parts are joined and shown as plain
 * text.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.floatingbutton

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import java.util.Locale

/**
 * XTRA is the word read out by accessibility services in place of the logo. XTRA_DELIMITER,
 * "xtra_logo", is the marker that strings must contain exactly once where the logo belongs.
 */
private const val XTRA = "xtra"

private const val XTRA_DELIMITER = "${XTRA}_logo"

@Composable
fun ActivatedBenefitsFloatingButtonView(
    context: Context,
    count: Int? = null,
    @DrawableRes iconId: Int = R.drawable.ic_keyboard_arrow_right,
    onClick: () -> Unit
) {
    // Reading fontScale from the current configuration makes the choice between logo and plain
    // text follow the system font size setting.
    val configuration = LocalConfiguration.current
    val fontScale: Float = configuration.fontScale
    // remember keeps one interaction source across recompositions, and because indication is null,
    // a click shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(id = R.color.kis_white))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .wrapContentSize()
            .padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // getQuantityString receives count twice: the first picks the plural form and the second
        // fills the format argument, so count 3 gives the form for 3 with "3" inserted.
        val fullText = if (count != null) {
            context.resources.getQuantityString(
                R.plurals.xtra_k_card_activated_benefits_floating_button_text_plurals,
                count,
                count
            )
        } else {
            context.getString(
                R.string.xtra_k_card_activated_benefits_floating_button_fallback_text
            )
        }
        // split always returns two elements, so indexing [0] and [1] below stays in range.
        val splitText = split(fullText)

        // In case of high font size, fallback to plain text without the logo
        if (fontScale <= 1.35F) {
            // For example, a font scale of 1.3 keeps the inline logo, while 1.5 takes the
            // plain-text branch.
            ActivatedBenefitsWithXtraLogo(splitText[0], splitText[1], R.drawable.xtra_logo_horizontal)
        } else {
            // Joining the parts drops the marker, so "You have 3 xtra_logo benefits" becomes "You
            // have 3  benefits". If the marker was absent, both parts are empty and nothing is
            // shown.
            Text(
                text = splitText.joinToString(separator = ""),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ActivatedBenefitsPreview() {
    val context = LocalContext.current
    // The preview formats the non-plural string with 77 as its argument and sends it through the
    // same split and logo path.
    var resultString = context.getString(
        R.string.xtra_k_card_activated_benefits_floating_button_text,
        77
    )
    val placeholderStringPair = split(resultString)
    ActivatedBenefitsWithXtraLogo(
        beforePlaceholder = placeholderStringPair[0],
        afterPlaceholder = placeholderStringPair[1],
        imageId = R.drawable.xtra_logo_horizontal
    )
}

/**
 * Creates a text which has an inline image.
 *
 * @param beforePlaceholder string before the inline placeholder
 * @param afterPlaceholder string after the inline placeholder
 * @param imageId is the image drawable to be placed in between
 */
@Composable
private fun ActivatedBenefitsWithXtraLogo(beforePlaceholder: String, afterPlaceholder: String, @DrawableRes imageId: Int) {
    // This id links the placeholder in the annotated string to the entry in the inlineContent map,
    // so both must use the same key.
    val inlineContentId = "inlineContent"
    val text = buildAnnotatedString {
        append(beforePlaceholder)
        // XTRA_DELIMITER is passed as the placeholder's alternate text, which is shown if no
        // inline content is supplied for the id.
        appendInlineContent(inlineContentId, XTRA_DELIMITER)
        append(afterPlaceholder)
    }
    val inlineContent = mapOf(
        Pair(
            inlineContentId,
            InlineTextContent(
                Placeholder(width = 48.sp, height = 30.sp, PlaceholderVerticalAlign.Center)
            ) {
                Image(
                    painter = painterResource(imageId),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.kis_secondary_dark_grey))
                )
            }
        )
    )
    Text(
        text = text,
        modifier = Modifier.semantics { this.contentDescription = "$beforePlaceholder $XTRA $afterPlaceholder" },
        style = TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        inlineContent = inlineContent
    )
}

/**
 * Splits text into two parts around the delimiter (XTRA_DELIMITER)
 * for later insertion of an image in between.
 * If the delimiter is not found exactly once, two empty strings are returned.
 *
 * @param xtraText The input text containing the delimiter.
 * @return A list containing two parts: the part before and the part after the delimiter.
 */
private fun split(xtraText: String? = null): List<String> {
    var placeholderStringPair = emptyList<String>()
    // Both checks lowercase with the default locale, so "XTRA_LOGO" and "Xtra_Logo" also count as
    // the marker.
    if (!xtraText.isNullOrEmpty() &&
        xtraText.lowercase(Locale.getDefault()).contains(XTRA_DELIMITER)
    ) {
        // Exactly 2 parts means the marker occurs once; "a xtra_logo b xtra_logo c" gives 3 parts
        // and is rejected.
        val count = xtraText.lowercase(Locale.getDefault()).split(XTRA_DELIMITER).size
        if (count == 2) {
            // Splitting the original text with ignoreCase keeps the surrounding capitalization, so
            // "Get XTRA_LOGO now" becomes "Get " and " now".
            placeholderStringPair = xtraText.split(XTRA_DELIMITER, ignoreCase = true)
        }
    }
    // If there is a mismatch, just return dummy strings only!
    return placeholderStringPair.ifEmpty {
        // Null, empty, missing-marker and repeated-marker input all end here as two empty strings.
        listOf("", "")
    }
}

/*
 * Describes the extra text shown with a QR code, with one variant for a customer id alone and one
 * for an id plus a name. Each variant carries its own default frame style and passes it to the
 * sealed parent. Content picks the variant's private composable, and the id-plus-name layout runs
 * the id through formatCustomerId before showing it.
 */
package com.elviren.selfscan.shared.eot.qrcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.elviren.selfscan.shared.ui.common.LocalSelfscanTextStyles

sealed class AdditionalQrContent(
    open val frameStyle: QrFrameStyle = QrFrameStyle.None,
) {
    /**
     * Unlike the parent and the id-plus-name variant, which default to None, this variant defaults
     * to a red-cornered frame.
     */
    data class CustomerId(
        val customerId: String,
        override val frameStyle: QrFrameStyle = QrFrameStyle.RedCorners,
    ) : AdditionalQrContent(frameStyle)

    data class CustomerIdAndName(
        val customerId: String,
        val name: String,
        override val frameStyle: QrFrameStyle = QrFrameStyle.None,
    ) : AdditionalQrContent(frameStyle)

    @Composable
    fun Content(modifier: Modifier = Modifier) {
        /**
         * The parent is sealed, so this when is exhaustive; adding a subclass makes it fail to
         * compile until a branch is added.
         */
        when (this) {
            is CustomerId -> CustomerIdText(customerId, modifier)
            is CustomerIdAndName -> CustomerIdAndNameText(customerId, name, modifier)
        }
    }

    @Composable
    private fun CustomerIdAndNameText(
        customerId: String,
        name: String,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Empty values are left out rather than drawn as blank lines, so an empty name and an
            // empty id give an empty Column.
            if (name.isNotEmpty()) {
                Text(
                    text = name,
                    modifier =
                        Modifier.testTag(
                            "customerNameText",
                        ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            if (customerId.isNotEmpty()) {
                Text(
                    text = formatCustomerId(customerId = customerId),
                    modifier =
                        Modifier.testTag(
                            "customerIdText",
                        ),
                    maxLines = 1,
                    style = LocalSelfscanTextStyles.current.bodyMedium,
                )
            }
        }
    }

    @Composable
    private fun CustomerIdText(
        customerId: String,
        modifier: Modifier = Modifier,
    ) {
        // Here the test tag is added to the caller's modifier, and it is the same tag that the
        // other layout uses for its id line.
        Text(
            text = customerId,
            modifier =
                modifier.testTag(
                    "customerIdText",
                ),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalSelfscanTextStyles.current.bodyMediumBold,
        )
    }

    // A 16-character id is shown in groups of 5, 9 and 2 characters with the middle group in bold.
    @Composable
    private fun formatCustomerId(customerId: String): AnnotatedString {
        val builder = AnnotatedString.Builder()
        // Only exactly 16 characters are grouped; other lengths are shown unchanged.
        if (customerId.length == 16) {
            val bold = customerId.slice(0..4)
            val regular = customerId.slice(5..13)
            val last = customerId.slice(14..15)
            builder.append("$bold ")
            // The trailing space sits inside the bold span, so "ABCDE123456789XY" renders as
            // "ABCDE " then a bold "123456789 " then "XY".
            builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("$regular ") }
            builder.append(last)
        } else {
            builder.append(customerId)
        }
        return builder.toAnnotatedString()
    }
}

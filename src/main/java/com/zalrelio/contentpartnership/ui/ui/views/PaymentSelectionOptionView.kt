/*
 * Shows a list of selectable payment option cards, each with a custom radio button and a line of
 * text giving loyalty points and a price with an inline coin icon. PaymentSelectionOptionView
 * keeps the selected index in Compose state, hands that state to every RadioButtonCustomView and
 * reports taps through the currentIndex callback. DisneyPaymentSelectionText formats a string
 * resource with formattedTextWithIcon, which splits the result at a marker and inserts an inline
 * placeholder that Text fills with the coin image. Two previews render the text alone and a
 * three-item list.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.common.price.PriceMapper
import com.zalrelio.contentpartnership.domain.PaymentOption
import com.zalrelio.contentpartnership.ui.ui.mapper.DisneyPlusUiMapper
import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Id that ties the appended inline content to its entry in the inlineContent map; both sides must
 * use the same key or the icon is not drawn.
 */
const val ICON_TEXT = "icon"
/**
 * Marker in the formatted resource text where the icon goes; if it is missing, substringBefore and
 * substringAfter both return the whole string, so the text appears on both sides of the icon.
 */
const val ICON_DELIMITER = "*icon*"

/**
 * The list's height is forced to between 100 and 500 dp by requiredHeightIn, whatever constraints
 * the parent gives. The caller's modifier is applied to the list and also reused for every card,
 * radio button and text.
 */
@Composable
fun PaymentSelectionOptionView(
    modifier: Modifier = Modifier,
    currentIndex: (Int) -> Unit,
    initialIndex: Int,
    paymentDataItems: List<PaymentOption>,
    uiMapper: DisneyPlusUiMapper,
) {
    // Seeded from initialIndex, and again when paymentDataItems change. Other changes to
    // initialIndex are ignored while this composable stays in the composition.
    val selectedOption = remember(paymentDataItems) { mutableIntStateOf(initialIndex) }
    val fontScale = LocalConfiguration.current.fontScale

    val listModifier = modifier
        .requiredHeightIn(min = 100.dp, max = 500.dp)
        .padding(top = 12.dp)

    // The item builder is remembered and rebuilt only when one of these keys changes.
    // selectedOption is not a key because the state is read inside the items, so a new selection
    // recomposes them without rebuilding the content.
    val lazyListContent: LazyListScope.() -> Unit = remember(paymentDataItems, modifier, currentIndex, uiMapper, fontScale) {
        lazyListContent@{
            itemsIndexed(paymentDataItems) { index, item ->
                val itemModifier = modifier
                    .heightIn(min = 60.dp, max = 160.dp)
                    .padding(top = 1.dp, bottom = 12.dp)
                    .clickable {
                        // The state is written before the callback runs, so the radio buttons and
                        // the caller see the same index; the callback also fires when the tapped
                        // item is already selected.
                        selectedOption.intValue = index
                        currentIndex(selectedOption.intValue)
                    }
                    .testTag("common_radio_button_layout")

                // Only the final card gets the lighter 4 dp shadow; with three items, index 2 gets
                // 4 dp and indices 0 and 1 get 8 dp. An empty list creates no items, so the -1
                // comparison is never made.
                val isLastItem = index == paymentDataItems.size - 1
                val rowModifier = itemModifier
                    .shadow(
                        elevation = if (isLastItem) 4.dp else 8.dp,
                        shape = RoundedCornerShape(8.dp),
                        ambientColor = colorResource(id = R.color.black),
                        spotColor = colorResource(id = R.color.black)
                    )
                    .background(
                        color = colorResource(id = R.color.kis_white),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .fillMaxWidth()

                Row(
                    modifier = rowModifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButtonCustomView(
                        modifier = modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
                        selectedOption = selectedOption,
                        index = index,
                    )
                    DisneyPaymentSelectionText(
                        modifier = modifier,
                        loyaltyPoints = item.loyaltyPoints,
                        price = uiMapper.toPriceText(item.price),
                        fontScale,
                    )
                }
            }
        }
    }
    LazyColumn(
        modifier = listModifier,
        content = lazyListContent,
    )
}

@Composable
fun DisneyPaymentSelectionText(
    modifier: Modifier,
    loyaltyPoints: Int,
    price: String,
    fontScale: Float,
) {
    val textLayoutModifier = modifier
        .padding(start = 16.dp)
        .padding(top = 4.dp, bottom = 4.dp)
        .testTag("common_radio_button_text_layout")

    Row(
        modifier = textLayoutModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val textModifier = modifier.testTag("common_radio_button_text")

        // The resource is filled by String.format with the points as the first argument and the
        // price text as the second, then split around the icon marker.
        val formattedText =
            stringResource(id = R.string.disney_plus_radio_button_text_v2).formattedTextWithIcon(
                loyaltyPoints,
                price,
                fontScale,
            )

        val textStyle =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Left,
                lineHeight = 20.sp,
            )

        val coinIconId = R.drawable.ic_coin
        // The placeholder reserves a 20 by 18 sp box at the marker. The image inside is 16 dp
        // times fontScale, so at a scale of 1.5 it is 24 dp. It is shifted by -2 and 4 pixels,
        // because graphicsLayer translations are in pixels, not dp.
        val inlineContent = mapOf(
            ICON_TEXT to InlineTextContent(
                placeholder = Placeholder(
                    20.sp,
                    18.sp,
                    PlaceholderVerticalAlign.Center,
                ),
                children = {
                    val coinModifier = modifier
                        .testTag("common_radio_button_coin_icon")
                        .size(
                            16.dp * fontScale,
                        ).graphicsLayer(
                            translationX = -2f,
                            translationY = 4f,
                        )

                    Image(
                        painter = painterResource(id = coinIconId),
                        "loyalty points",
                        coinModifier,
                    )
                },
            ),
        )

        // Text is limited to two lines, which at large font scales is the line ending with the
        // icon plus the forced line after it.
        Text(
            text = formattedText,
            modifier = textModifier,
            maxLines = 2,
            inlineContent = inlineContent,
            style = textStyle,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun DisneyPaymentSelectionTextPreview() {
    DisneyPaymentSelectionText(
        modifier = Modifier,
        loyaltyPoints = 100,
        price = "1 €",
        fontScale = 1.0f,
    )
}

@Composable
@Preview(showBackground = true)
fun PaymentSelectionOptionViewPreview() {
    // initialIndex 1 starts the preview with the second of the three options selected.
    PaymentSelectionOptionView(
        modifier = Modifier,
        currentIndex = {},
        initialIndex = 1,
        paymentDataItems =
            listOf(
                PaymentOption("1", "Option 1", 10, 100, 123.0),
                PaymentOption("2", "Option 2", 100, 10, 0.0),
                PaymentOption("3", "Option 3", 1000, 10, 0.0),
            ),
        uiMapper = DisneyPlusUiMapper(PriceMapper, LocalContext.current.resources),
    )
}

/**
 * Builds the text as: the part before the marker, a 16 sp space, the inline icon, an optional line
 * break, then the part after the marker.
 */
private fun String.formattedTextWithIcon(
    loyaltyPoints: Int,
    price: String,
    fontScale: Float,
): AnnotatedString =
    String.format(this, loyaltyPoints, price).let {
        val builder = AnnotatedString.Builder()
        builder.append(it.substringBefore(ICON_DELIMITER))
        builder.withStyle(SpanStyle(fontSize = 16.sp)) {
            append(" ")
        }
        // The second argument is the alternate text used for the placeholder when the inline
        // content cannot be shown.
        builder.appendInlineContent(ICON_TEXT, ICON_TEXT)

        // At a font scale of 1.4 or higher, the text after the icon is moved to a new line; at 1.3
        // it stays on the same line as the icon.
        if (fontScale >= 1.4f) {
            builder.append("\n")
        }
        builder.append(it.substringAfter(ICON_DELIMITER))
        builder.toAnnotatedString()
    }

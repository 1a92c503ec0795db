/*
 * Renders a saved payment card as a rounded, full-width row showing a brand logo, the card number
 * and a tappable action label, with an optional "expires soon" badge laid over the card's top-left
 * edge. PaymentMethodView picks the logo from the brand code and builds the spoken description
 * from the last four digits, then passes both to PaymentMethodContentView. The badge is a sibling
 * in the ConstraintLayout, positioned against the card box. isExpired swaps the icon, the number
 * text and the action label. expiresSoon adds inner padding to the row and shows the badge.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.views.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import kotlin.math.abs

/**
 * Brand codes are matched exactly and case-sensitively by getCardBrandLogo, so a value such as
 * "visa" or "MASTERCARD" gets the generic card drawable.
 */
private const val VISA = "VISA"
private const val MASTERCARD = "MC"
private const val MAESTRO = "MAESTRO"

@Preview(showBackground = true)
@Composable
fun PaymentMethodPreview() {
    // The trailing lambda is empty, so tapping the action label in the preview does nothing.
    PaymentMethodView(
        cardNumber = "1234123412341234",
        cardBrand = "VISA",
        expiresSoon = true,
        isExpired = false,
    ) {

    }
}

@Composable
fun PaymentMethodView(
    cardNumber: String,
    cardBrand: String,
    expiresSoon: Boolean,
    isExpired: Boolean,
    onClickActionButton: () -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The expires reference is created on every composition, even when the badge below is not
        // composed.
        val (boxOne, expires) = createRefs()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    colorResource(R.color.k_card_payment_method_background),
                    RoundedCornerShape(8.dp)
                )
                .constrainAs(boxOne) {
                    // Linking all four sides centres the card box in the parent. Because its
                    // height wraps its content, the whole layout takes its height from the card.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            val cardBrandLogo = getCardBrandLogo(cardBrand)
            // The description carries only the spaced last four digits, for example "1 2 3 4",
            // rather than the full number shown on screen.
            val accessibilityTextZalrelio = LocalContext.current.getString(
                R.string.k_card_content_description, formatLastFourDigits(cardNumber)
            )
            PaymentMethodContentView(
                expiresSoon,
                isExpired,
                cardBrandLogo,
                cardNumber,
                accessibilityTextZalrelio,
                onClickActionButton = { onClickActionButton.invoke() }
            )
        }

        // Only expiresSoon controls the badge, so it also appears on a card that isExpired when
        // both flags are true.
        if (expiresSoon) {
            // The negative top margin below is multiplied by this scale, so larger text lifts the
            // badge further. For example, a fontScale of 1.5 gives a margin of -12dp.
            val fontScale = abs(LocalDensity.current.fontScale)
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 16.dp)
                    .background(
                        colorResource(R.color.k_card_expires_soon_label_background),
                        RoundedCornerShape(2.dp)
                    )
                    .constrainAs(expires) {
                        // A negative margin moves the badge above the card's top edge so that it
                        // overlaps it. The start padding is applied before the background, which
                        // leaves the badge inset 16dp from the card's left edge.
                        top.linkTo(boxOne.top, margin = -8.dp * fontScale)
                        start.linkTo(boxOne.start)
                    }
            ) {
                ExpiresSoonLabelView()
            }
        }
    }
}

/**
 * takeLast returns the whole string when it has fewer than four characters, so "12" becomes "1 2"
 * and an empty number becomes an empty string.
 */
private fun formatLastFourDigits(cardNumber: String): String {
    val digits = cardNumber.takeLast(4)
    return digits.toCharArray().joinToString(" ")
}

@Composable
private fun PaymentMethodContentView(
    expiresSoon: Boolean,
    isExpired: Boolean,
    iconRes: Int,
    cardNumber: String,
    accessibilityText: String,
    onClickActionButton: () -> Unit,
) {
    // The 8dp padding applies on every side and only when expiresSoon is true, which makes the
    // card taller whenever the badge is shown.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(if (expiresSoon) 8.dp else 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.size(16.dp))

        // When the card is expired, the expired icon replaces the brand logo whatever iconRes
        // holds.
        Image(
            painterResource(
                if (isExpired) {
                    R.drawable.ic_credit_card_expired
                } else {
                    iconRes
                }
            ),
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )

        Spacer(modifier = Modifier.size(12.dp))

        // The number is displayed exactly as passed in, with no masking or grouping. An expired
        // card shows a fixed string instead, but the description below still reads the last four
        // digits.
        Text(
            text = if (isExpired) {
                stringResource(R.string.mpay_payment_method_expired)
            } else {
                cardNumber
            },
            modifier = Modifier
                .weight(weight = 1f)
                .semantics(mergeDescendants = false) {
                    // The description replaces the visible text for accessibility services.
                    // mergeDescendants is false, so it stays on this Text alone.
                    contentDescription = accessibilityText
                },
            maxLines = 5,
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Normal,
                color = colorResource(R.color.kis_secondary_dark_grey),
                letterSpacing = 3.2.sp
            ),
        )

        Spacer(modifier = Modifier.size(26.dp))

        // Only this label responds to clicks, not the whole row. It reads "update" for expired
        // cards and "change" otherwise.
        Text(
            text = if (isExpired) {
                stringResource(R.string.mpay_update_card)
            } else {
                stringResource(R.string.mpay_change_card)
            },
            modifier = Modifier.clickable {
                onClickActionButton.invoke()
            },
            textAlign = TextAlign.Right,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 17.sp,
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.kis_secondary_dark_grey),
            ),
        )

        Spacer(modifier = Modifier.size(16.dp))
    }
}

@Composable
private fun ExpiresSoonLabelView() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The badge colour comes from the surrounding Box in PaymentMethodView; this Text draws
        // only the white label and its padding.
        Text(
            text = stringResource(R.string.customer_card_expires_soon_label_text),
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 1.dp
            ),
            style = TextStyle(
                fontSize = 10.sp,
                lineHeight = 12.sp,
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.kis_white),
            ),
        )
    }
}

/**
 * Returns a drawable resource id for the brand code, and the generic card drawable for any
 * unmatched brand, including an empty string.
 */
private fun getCardBrandLogo(cardBrand: String): Int =
    when (cardBrand) {
        VISA -> R.drawable.ic_visa
        MASTERCARD -> R.drawable.ic_mastercard
        MAESTRO -> R.drawable.ic_maestro
        else -> R.drawable.card
    }

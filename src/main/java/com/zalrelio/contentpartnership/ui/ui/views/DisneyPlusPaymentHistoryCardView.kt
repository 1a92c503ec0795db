/*
 * Renders one payment-history entry as a tappable row: a cropped square image, a text column with
 * date, tier name and an underlined invoice link, and a right-hand column showing what was
 * charged. DisneyPlusPaymentHistoryCardView lays out the row and hands the same
 * DisneyPaymentHistoryState to onInvoiceClick and to DisneyPlusPaymentInfoView, which decides from
 * points and paidAmount whether to show a points deduction, a price, or both. Null text fields
 * render as empty strings, and every element carries a testTag that UI tests can look up.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.ui.data.DisneyPaymentHistoryState
import com.zalrelio.ui.composeutils.BooleanPreviewParameterProvider
import com.zalrelio.ui.composeutils.ZalrelioFontFamily
import com.zalrelio.ui.composeutils.RobotoFontFamily

@Composable
fun DisneyPlusPaymentHistoryCardView(disneyPaymentHistoryState: DisneyPaymentHistoryState,
                                 onInvoiceClick: (DisneyPaymentHistoryState) -> Unit){
    // Clickable comes before padding in the chain, so the padded 16dp border is part of the tap
    // area and tapping anywhere on the row passes the whole state to onInvoiceClick.
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { onInvoiceClick.invoke(disneyPaymentHistoryState) }
        .padding(16.dp)

        ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top){
        Image(
            painter = painterResource(id = R.drawable.disney_summary_image),
            contentDescription = null,
            modifier = Modifier
                .testTag("disney_plus_payment_history_image")
                .size(42.dp)
                .clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )

        // The weight lets this column take only the width left over after the image and the price
        // column are measured, so long dates or tier names wrap instead of pushing the amounts off
        // screen.
        Column(modifier = Modifier
            .weight(1f)
            .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // A null paymentDate falls back to an empty string, so the Text still occupies its
            // line height and the layout does not shift.
            Text(
                disneyPaymentHistoryState.paymentDate?:"",
                modifier = Modifier.testTag("disney_plus_payment_history_date"),
                style =
                TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = (16.sp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoFontFamily,
                    lineHeight = (20.sp),
                    textAlign = TextAlign.Start
                ),
                )
            Text(
                disneyPaymentHistoryState.tierName?:"",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .testTag("disney_plus_payment_history_tier_name"),
                style =
                TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = (16.sp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoFontFamily,
                    lineHeight = (20.sp),
                    textAlign = TextAlign.Start
                ),
                )
            // The invoice text has its own clickable with the same callback and state; a tap on it
            // is handled here rather than by the row, so the caller gets one call either way.
            Text(
                disneyPaymentHistoryState.invoiceText?:"",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable { onInvoiceClick.invoke(disneyPaymentHistoryState) }
                    .testTag("disney_plus_payment_history_invoice"),
                style =
                TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = (14.sp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoFontFamily,
                    lineHeight = (17.sp),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Start
                ),
                )
        }

        DisneyPlusPaymentInfoView(disneyPaymentHistoryState)
    }
}

/**
 * Two locale previews resolve the string resources under English and German so both translations
 * can be checked side by side.
 */
@Preview(
    name = "DisneyPlusPaymentHistoryCardView in English",
    locale = "en",
    showBackground = true
)
@Preview(
    name = "DisneyPlusPaymentHistoryCardView in German",
    locale = "de",
    showBackground = true
)
@Composable
fun DisneyPlusPaymentHistoryCardViewPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) showDisneyPlusProduct: Boolean) {
    // The trailing lambda is empty, so taps in the preview do nothing; one numeric argument
    // switches between 399 and 0 with the preview parameter to show both layouts.
    DisneyPlusPaymentHistoryCardView(DisneyPaymentHistoryState(
        "",
        "",
        R.drawable.ic_arrow_right,
        R.drawable.disney_summary_image,
        "10.03.2025",
        null,
        stringResource(R.string.disney_plus_standard_name),
        stringResource(R.string.disney_plus_payment_history_view_invoice),
        if (showDisneyPlusProduct) 399 else 0,
        100,
        200,
        "3.99 €",
        200,
        "EUR",
        ""
    )){

    }

}

/**
 * Right-aligned column that shows a points deduction on one line and a price below it, each only
 * in the cases worked out from points and paidAmount.
 */
@Composable
fun DisneyPlusPaymentInfoView(disneyPaymentHistoryState: DisneyPaymentHistoryState){
    Column(modifier = Modifier
        .padding(start = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End){
        // The price is hidden only when points were used and nothing was paid
        val showPriceAmount =
            if ((disneyPaymentHistoryState.points == null || disneyPaymentHistoryState.points == 0) && disneyPaymentHistoryState.paidAmount == 0) true
            else disneyPaymentHistoryState.paidAmount != 0
        // With points 399 and paidAmount 100 this shows "-399" with a coin and "-3.99 €"; with
        // points 399 and paidAmount 0 only "-399" and the coin; with points null or 0 and
        // paidAmount 0 only the price with no minus sign.
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // A null or zero points value emits an empty Row, so nothing takes space above the
            // price.
            if (disneyPaymentHistoryState.points != null && disneyPaymentHistoryState.points != 0) {
                // The value is negated for display, so 399 points read "-399"; a negative stored
                // value would show without a minus sign.
                Text(
                    modifier = Modifier
                        .testTag("disney_plus_payment_history_points")
                        .padding(end = 2.dp)
                        .align(Alignment.CenterVertically),
                    text = "${-disneyPaymentHistoryState.points}",
                    style =
                    TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = (16.sp),
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = ZalrelioFontFamily,
                        lineHeight = (20.sp)
                    ),
                    )

                // Both the number and the icon are centred vertically, overriding the Row's Top
                // alignment so the coin lines up with the text baseline area; Color.Unspecified
                // keeps the drawable's own colours instead of tinting it.
                Icon(
                    modifier = Modifier
                        .testTag("disney_plus_payment_history_points_icon")
                        .align(Alignment.CenterVertically),
                    painter = painterResource(R.drawable.ic_coin),
                    contentDescription = "loyalty points",
                    tint = Color.Unspecified
                )
            }
        }

        if(showPriceAmount) {
            // The minus sign is added only when something was actually paid, so a zero-payment
            // entry with no points shows the bare price.
            Text(
                modifier = Modifier.testTag("disney_plus_payment_history_prize_amount"),
                text = if(disneyPaymentHistoryState.paidAmount != 0) "-"+disneyPaymentHistoryState.price else disneyPaymentHistoryState.price,
                style =
                TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = (16.sp),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = ZalrelioFontFamily,
                    lineHeight = (20.sp),
                    textAlign = TextAlign.Start
                ),
                )
        }
    }
}

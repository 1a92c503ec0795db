package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponColors

/**
 * A component that displays a gold banner with the given text. Nothing is shown when the text is empty.
 * 
 * @param modifier Modifier for customizing the appearance and behavior of the component
 * @param wonCouponText Text to display in the banner
 */
@Composable
fun WonCouponBorder(
    modifier: Modifier = Modifier,
    wonCouponText: String
) {
    // An empty text emits no layout at all, so the banner takes no height and the caller's card
    // shows only its own content.
    if (wonCouponText.isNotEmpty()) {
        // The fixed 24.dp height keeps the banner the same size for any text; long text is not
        // given extra room.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(24.dp)
                .background(CouponColors.CoinGold)
                .semantics {

                    /* Set the traversal index to 0 (the first element to be focused) */ traversalIndex =
                        0f
                },
            contentAlignment = Alignment.Center
        ) {
            // Padding of 8.dp on each side keeps centered text off the banner edges; black on the
            // gold fill is the only text color used here.
            Text(
                text = wonCouponText,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The white preview background sets off the cards, whose area is filled by the column's primary
 * background color.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun WonCouponBorderPreview() {
    Column(
        modifier = Modifier
            .background(CouponColors.BackgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Card with won border
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = 4.dp
        ) {
            // Shows the banner filling the card width inside a 4.dp elevated card.
            WonCouponBorder(
                wonCouponText = "Du hast diesen Gutschein"
            )
        }
        
        Spacer(Modifier.height(16.dp))
        
        // Card without won border
        Card(
            modifier = Modifier.fillMaxWidth(),
            elevation = 4.dp
        ) {
            // An empty string renders nothing, so this card shows the collapsed state for
            // comparison.
            WonCouponBorder(
                wonCouponText = ""
            )
        }
    }
}

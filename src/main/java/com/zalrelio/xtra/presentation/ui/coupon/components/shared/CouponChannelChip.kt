/*
 * Draws a small coupon channel label. The channel type selects a title, an icon and two colors,
 * and a Row paints a horizontal gradient between those colors inside the given shape, with the
 * icon and text laid out side by side. The two previews render one chip per channel type.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R

/**
 * By default only the end corners are rounded (4 dp), so the start edge stays square. iconSpace is
 * a dp count used as the icon's start padding. Resource lookups tie this function to composition.
 */
@Composable
internal fun CouponChannelChip(
    channelType: CouponChannelType,
    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 4.dp,
        bottomStart = 0.dp,
        bottomEnd = 4.dp
    ),
    iconSpace: Int = 12,
    modifier: Modifier = Modifier
) {
    // The when is used as a value, so adding a CouponChannelType entry stops compilation until a
    // branch is added here. Strings and colors are read on every run of this body.
    val chipData = when (channelType) {
        CouponChannelType.MARKETPLACE -> {
            CouponChannelChipData(
                title = stringResource(id = R.string.coupon_channel_marketplace_chip),
                icon = R.drawable.marketplace_chip_icon,
                startColor = colorResource(id = R.color.kis_secondary_dark_grey),
                endColor = colorResource(id = R.color.kis_high_light_grey)
            )
        }

        CouponChannelType.STORE -> {
            CouponChannelChipData(
                title = stringResource(id = R.string.coupon_channel_store_chip),
                icon = R.drawable.ic_loyalty_store_coupons,
                startColor = colorResource(id = R.color.kis_dark_red),
                endColor = colorResource(id = R.color.kis_red)
            )
        }
    }

    // wrapContentSize comes after the caller's modifier, so the row takes its content's size. The
    // gradient runs left to right from startColor to endColor and is drawn inside shape.
    Row(
        modifier = modifier
            .wrapContentSize()
            .background(
                brush = Brush.horizontalGradient(listOf(chipData.startColor, chipData.endColor)),
                shape = shape
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description leaves the title text to carry the meaning for accessibility. The
        // tint paints the icon white whatever the drawable's own colors, and the gap before it is
        // iconSpace dp (12 dp by default).
        Icon(
            painter = painterResource(id = chipData.icon),
            contentDescription = null,
            modifier = Modifier.padding(
                start = iconSpace.dp,
                top = 2.dp,
                end = 0.dp,
                bottom = 2.dp
            ),
            tint = colorResource(id = R.color.kis_white)
        )
        // Line height equals font size (14 sp), which keeps the text block tight between the 2 dp
        // top and bottom paddings. The 5 dp start padding is the gap after the icon.
        Text(
            text = chipData.title,
            modifier = Modifier.padding(start = 5.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
            color = colorResource(id = R.color.kis_white),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = zalrelioFontFamily,
                lineHeight = 14.sp
            )
        )
    }

}

/**
 * showBackground gives the gradient a surface to contrast with, and the default shape and
 * iconSpace apply.
 */
@Preview(showBackground = true)
@Composable
private fun StoreCouponChannelChipPreview() {
    CouponChannelChip(channelType = CouponChannelType.STORE)
}

@Preview(showBackground = true)
@Composable
private fun MarketplaceCouponChannelChipPreview() {
    CouponChannelChip(channelType = CouponChannelType.MARKETPLACE)
}

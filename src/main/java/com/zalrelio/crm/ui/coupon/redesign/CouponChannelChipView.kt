/*
 * Draws a coupon distribution-channel chip in Compose: an icon and a title on a left-to-right
 * gradient background. The chip type only changes the left corners. The marketplace and store
 * wrappers supply their own title, icon and gradient colors, and each preview shows one wrapper
 * with its defaults.
 */
package com.zalrelio.crm.ui.coupon.redesign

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Chip displaying coupon distribution channel.
 */
@Composable
fun CouponChannelChipView(
    title: String,
    icon: Painter,
    startColor: Color,
    endColor: Color,
    modifier: Modifier = Modifier,
    type: CouponChannelChipType = CouponChannelChipType.CouponsList,
    contentColor: Color = colorResource(R.color.kis_white),
    iconColor: Color = colorResource(R.color.kis_white)
) {
    // The brush fills the row's background, so the gradient spans the whole chip, child padding
    // included.
    val brush = Brush.horizontalGradient(
        colors = listOf(startColor, endColor)
    )
    // In the coupons list the chip sits flush on its left side
    val leftCornerRadius = if (type == CouponChannelChipType.CouponsList) 0.dp else 4.dp
    // The right corners are always 4.dp. A CouponsList chip is rounded only on the right, while
    // any other type gets four 4.dp corners.
    val rightCornerRadius = 4.dp
    // The caller's modifier comes first and wrapContentSize follows, so the chip shrinks to its
    // icon and text. All spacing sits on the children, so the gradient extends under it.
    Row(
        modifier = modifier
            .wrapContentSize()
            .background(brush, shape = RoundedCornerShape(
                topStart = leftCornerRadius,
                topEnd = rightCornerRadius,
                bottomStart = leftCornerRadius,
                bottomEnd = rightCornerRadius
            )),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null contentDescription leaves the icon to accessibility services as decorative,
        // since the title text carries the meaning. The 12.dp start padding is the chip's left
        // inset.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.padding(start = 12.dp, top = 2.dp, bottom = 2.dp),
            tint = iconColor
        )
        // Because lineHeight equals fontSize, the text line is 14sp tall. The chip height is
        // therefore the taller of the icon and that line, plus 4.dp of vertical padding. Its width
        // is 12.dp + icon + 5.dp + text + 6.dp.
        Text(
            text = title,
            modifier = Modifier.padding(start = 5.dp, top = 2.dp, end = 6.dp, bottom = 2.dp),
            color = contentColor,
            style = TextStyle(
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                lineHeight = 14.sp
            )
        )
    }
}

/**
 * Marketplace variant with a grey gradient. The text and icon stay white through the defaults.
 */
@Composable
fun MarketplaceCouponChannelChipView(
    modifier: Modifier = Modifier,
    type: CouponChannelChipType = CouponChannelChipType.CouponsList
) = CouponChannelChipView(
    title = stringResource(id = R.string.coupon_channel_marketplace_chip),
    icon = painterResource(id = R.drawable.marketplace_chip_icon),
    startColor = colorResource(id = R.color.kis_secondary_dark_grey),
    endColor = colorResource(id = R.color.kis_high_light_grey),
    modifier = modifier,
    type = type
)

/**
 * Uses the default CouponsList type, so the preview shows flush left corners.
 */
@Preview(showBackground = true)
@Composable
fun MarketplaceCouponChannelChipViewPreview() = MarketplaceCouponChannelChipView()

/**
 * Store variant with a dark-red-to-red gradient and white text and icon.
 */
@Composable
fun StoreCouponChannelChipView(
    modifier: Modifier = Modifier,
    type: CouponChannelChipType = CouponChannelChipType.CouponsList
) = CouponChannelChipView(
    title = stringResource(id = R.string.coupon_channel_store_chip),
    icon = painterResource(id = R.drawable.ic_loyalty_store_coupons),
    startColor = colorResource(id = R.color.kis_dark_red),
    endColor = colorResource(id = R.color.kis_red),
    modifier = modifier,
    type = type
)

/**
 * Also previews the CouponsList shape, with the left side unrounded.
 */
@Preview(showBackground = true)
@Composable
fun StoreCouponChannelChipViewPreview() = StoreCouponChannelChipView()

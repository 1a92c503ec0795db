/*
 * Renders a floating coupon button from the row state of CouponRowViewModel. An Active state shows
 * a rounded white row with a coupon icon, a plural-aware label and an arrow, and a click is passed
 * to the view model with the caller's context. Disabled renders nothing. The display text is split
 * on a slash into activated and total counts, which choose the plural form and build the
 * accessibility description.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.floatingbutton

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.crm.R
import com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.couponrow.CouponRowViewModel
import com.zalrelio.ui.composeutils.SFProFontFamily

/**
 * Separator between the activated and total counts in the display text, used by both the guard and
 * the split in ActiveCoupons.
 */
private const val COUPONS_DELIMITER = "/"

@Composable
fun ActivatedCouponsFloatingButtonView(
    couponRowViewModel: CouponRowViewModel,
    context: Context,
) {
    // Reading the collected value makes this function recompose whenever rowState emits a new
    // state.
    when (val rowState = couponRowViewModel.rowState.collectAsState().value) {
        is CouponRowViewModel.RowState.Active -> {
            // The click lambda captures the context parameter rather than LocalContext, so the
            // view model receives the caller's Context.
            ActiveCoupons(
                displayText = rowState.couponsDisplayText,
                onClick = { couponRowViewModel.onClick(context) }
            )
        }

        // Disabled emits no UI, so the button takes no space at all.
        CouponRowViewModel.RowState.Disabled -> Unit
    }
}

@Composable
private fun ActiveCoupons(
    displayText: String,
    iconRes: Int = R.drawable.ic_coupon,
    arrowIconRes: Int = R.drawable.ic_keyboard_arrow_right,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps one interaction source across recompositions, and with indication = null
    // below, taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The display text is expected as "<activated>/<total>", e.g. "2/25"
    if (displayText.isBlank() || !displayText.contains(COUPONS_DELIMITER)) return
    // For "2/25" this gives parts ["2", "25"], so currentCoupons is "2" and allCoupons is "25".
    val parts = displayText.split(COUPONS_DELIMITER)
    val currentCoupons = parts[0]
    val allCoupons = parts[1]
    // clip comes before background so the white fill gets rounded corners, and clickable comes
    // before padding so taps on the padded edge also count.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.kis_white))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .wrapContentSize()
            .padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("activated_coupons_icon")
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The activated count, 2 for "2/25", selects the plural form, while the whole display text
        // fills the format argument. weight(1f, false) lets the label shrink between the icons
        // without claiming spare width.
        Text(
            text = context.resources.getQuantityString(
                R.plurals.k_card_coupons_label,
                currentCoupons.toInt(), displayText
            ),
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // Screen readers get a description built from both counts, 2 and 25, instead
                    // of the raw slash text.
                    contentDescription =
                        context.getString(
                            R.string.k_card_activated_coupons_content_description,
                            currentCoupons.toInt(),
                            allCoupons.toInt()
                        )
                }
                .weight(1f, false),
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = SFProFontFamily,
                lineHeight = 17.sp
            ),
            maxLines = 2,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            painter = painterResource(id = arrowIconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .testTag("activated_coupons_arrow_icon")
        )
    }
}

@Composable
@Preview
fun FloatingButtonRowPreview() {
    // The preview calls the private row directly with sample text, so it needs no view model.
    ActiveCoupons(displayText = "2/25", onClick = {})
}

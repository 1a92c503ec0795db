/*
 * Shows how long a coupon is valid as a single styled line of text. Nothing is drawn when either
 * date is null or empty, or when getValidState returns null. Otherwise the returned state supplies
 * a string resource, an optional placeholder argument and a text color. The Hilt view model is
 * used only to pass its featuresManager into getValidState. When there is a placeholder, the
 * formatted text is split around it and rebuilt, so a line break can go before the placeholder at
 * large font scales.
 */
package com.zalrelio.crm.ui.coupon.redesign.couponview

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.crm.ui.coupon.helper.ValidityFormat
import com.zalrelio.crm.ui.coupon.helper.getValidState
import com.zalrelio.crm.ui.coupon.redesign.CouponsViewModel
import com.zalrelio.crm.ui.coupon.redesign.CouponsViewModelFactory
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun CouponValidityDateView(
    validFrom: String?,
    validTo: String?,
    modifier: Modifier = Modifier,
    format: ValidityFormat = ValidityFormat.IN_DAYS
) {
    // This is the user's system font size multiplier, where 1.0 is the default size.
    val fontScale = LocalConfiguration.current.fontScale

    if (validFrom.isNullOrEmpty() || validTo.isNullOrEmpty()) return

    // The factory always builds the view model with the LoyaltyCoupons type, whatever coupon this
    // view shows.
    val viewModel = hiltViewModel<CouponsViewModel, CouponsViewModelFactory> { factory ->
        factory.create(selectedCouponType = SelectedCouponType.LoyaltyCoupons)
    }

    val validState = getValidState(
        validFrom,
        validTo,
        format,
        viewModel.featuresManager
    ) ?: return

    // A non-null placeholder is passed as the format argument of the string resource. This
    // includes an empty placeholder.
    val localizedText = if (validState.placeholderText != null) {
        stringResource(
            id = validState.textResId,
            validState.placeholderText
        )
    } else {
        stringResource(id = validState.textResId)
    }

    val annotatedText = buildAnnotatedString {
        // With no usable placeholder, the formatted text is shown as it is and no line break is
        // added.
        if (validState.placeholderText.isNullOrEmpty()) {
            append(localizedText)
            return@buildAnnotatedString
        }

        // For example, "Valid for 3 days" split on "3 days" gives "Valid for " and "". These are
        // then appended around the placeholder.
        val parts = localizedText.split(validState.placeholderText)
        // If the placeholder does not appear in the formatted text, the split gives one part. The
        // annotated string stays empty, so the Text shows nothing.
        if (parts.size < 2) return@buildAnnotatedString

        append(parts[0])
        // Large font scales move the placeholder onto its own line
        if (fontScale >= 1.5f) {
            append("\n")
        }
        append(validState.placeholderText)
        append(parts[1])
    }

    Text(
        modifier = modifier,
        text = annotatedText,
        style = TextStyle(
            color = colorResource(id = validState.textColorResId),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            lineHeight = 14.sp
        )
    )
}

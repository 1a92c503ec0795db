/*
 * Lays out coupon progress rows in Compose: two private base layouts hold the shared structure,
 * and the public views feed them text, colours and a progress fraction. CollectionProgressView
 * uses the horizontal base, a single row with icons, text and a short bar.
 * MinimalPurchasesProgressView and MinimalRevenueProgressView use the vertical base, a header row
 * above a full-width bar. The three public views all default their completed value and progress to
 * results of CouponProgressCalculator, computed from the totals and remaining amounts they are
 * given.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponColors
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponProgressCalculator

@Composable
private fun BaseHorizontalProgressView(
    progress: Float, // 0f to 1f
    text: String,
    backgroundColor: Color,
    progressColor: Color,
    progressBackgroundColor: Color,
    textColor: Color,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    textSize: TextUnit = 16.sp,
    progressHeight: Dp = 8.dp,
    progressWidth: Dp = 80.dp,
    shape: Shape = RoundedCornerShape(8.dp),
    modifier: Modifier = Modifier
) {
    // The background is applied before the padding, so the colour and shape fill the padded area
    // too; the shape only shapes that background and does not clip the children.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Children are laid out in a fixed order: leading content, a 12dp gap, the text, another
        // 12dp gap, trailing content, an 8dp gap, then the bar.
        leadingContent()

        Spacer(modifier = Modifier.width(12.dp))

        // Because of weight(1f), the text receives whatever width the unweighted children and gaps
        // leave over. Long text wraps inside that space instead of pushing the bar out of the row.
        Text(
            text = text,
            color = textColor,
            fontSize = textSize,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.weight(1f)
        )

        Spacer(modifier = Modifier.width(12.dp))

        trailingContent()

        Spacer(modifier = Modifier.width(8.dp))

        // The bar has a fixed width, 80dp by default, so its length does not depend on the text
        // length.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .width(progressWidth)
                .height(progressHeight),
            color = progressColor,
            backgroundColor = progressBackgroundColor
        )
    }
}

@Composable
private fun BaseProgressView(
    progress: Float, // 0f to 1f
    leftText: String,
    rightText: String,
    backgroundColor: Color,
    progressColor: Color,
    progressBackgroundColor: Color,
    textColor: Color,
    textSize: TextUnit = 14.sp,
    progressHeight: Dp = 8.dp,
    cornerRadius: Shape = RectangleShape,
    testTagPrefix: String,
    modifier: Modifier = Modifier,
    additionalContent: (@Composable () -> Unit)? = null
) {
    // This Column has no shape, so its background is a plain rectangle filled behind the 16dp
    // padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header tag is built from the prefix; for example, "purchases_progress" becomes
        // "purchases_progress_header".
        TextRowWithSpaceBetween(
            leftText = leftText,
            rightText = rightText,
            color = textColor,
            fontSize = textSize,
            testTag = "${testTagPrefix}_header"
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The clip comes after the height, so the given shape cuts the bar at its final size. With
        // the default RectangleShape the corners stay square.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(progressHeight)
                .clip(cornerRadius)
                .testTag("${testTagPrefix}_indicator"),
            color = progressColor,
            backgroundColor = progressBackgroundColor
        )

        // When additionalContent is null, nothing is drawn below the bar.
        additionalContent?.invoke()
    }
}

/**
 * Collection progress view showing the remaining purchases
 * with leading and trailing content and a horizontal progress indicator.
 */
@Composable
fun CollectionProgressView(
    totalPurchases: Int,
    remainingPurchases: Int,
    modifier: Modifier = Modifier,
    completedPurchases: Int = CouponProgressCalculator.calculateCompletedPurchases(
        totalPurchases,
        remainingPurchases
    ),
    progress: Float = CouponProgressCalculator.calculatePurchasesProgress(
        totalPurchases,
        completedPurchases
    )
) {
    // Kotlin evaluates default arguments in order, so the progress default uses
    // completedPurchases, whether computed or passed in by the caller. The header string takes two
    // format arguments: a fixed phrase and the remaining count converted to text.
    BaseHorizontalProgressView(
        progress = progress,
        text = stringResource(
            R.string.coupon_valid,
            "Sammle noch",
            remainingPurchases.toString()
        ),
        backgroundColor = Color(0xFF163C6E),
        progressColor = CouponColors.coinGold,
        progressBackgroundColor = Color(0xFF2A5085),
        textColor = CouponColors.backgroundPrimary,
        modifier = modifier,
        trailingContent = {
            Icon(
                imageVector = Icons.Default.Star,
                contentDescription = "Progress",
                tint = Color.White
            )
        },
        leadingContent = {
            Icon(
                painter = painterResource(id = R.drawable.icon_coin_gold),
                contentDescription = "Coin",
                modifier = Modifier.size(26.dp),
                tint = Color.Unspecified
            )
        }
    )
}

/**
 * Renders three states against the same total of 100, with 100, 70 and 10 purchases remaining, so
 * the bar can be checked from empty towards nearly full.
 */
@Preview(showBackground = true)
@Composable
private fun CollectionProgressViewPreview() {
    // The Column's own background colour is drawn under the three previews, behind the preview's
    // white background.
    Column(
        modifier = Modifier
            .background(CouponColors.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CollectionProgressView(
            totalPurchases = 100,
            remainingPurchases = 100
        )
        Spacer(modifier = Modifier.height(16.dp))
        CollectionProgressView(
            totalPurchases = 100,
            remainingPurchases = 70
        )
        Spacer(modifier = Modifier.height(16.dp))
        CollectionProgressView(
            totalPurchases = 100,
            remainingPurchases = 10
        )
    }
}

/**
 * Minimal purchases progress view using theme colors.
 * Displays remaining purchases and progress bar without coin icon.
 */
@Composable
fun MinimalPurchasesProgressView(
    totalPurchases: Int,
    remainingPurchases: Int,
    modifier: Modifier = Modifier,
    completedPurchases: Int = CouponProgressCalculator.calculateCompletedPurchases(
        totalPurchases,
        remainingPurchases
    ),
    progress: Float = CouponProgressCalculator.calculatePurchasesProgress(
        totalPurchases,
        completedPurchases
    )
) {
    // The left text fills the string resource with the remaining count and a fixed noun. The right
    // text shows completed over total; for example, with total 5 it reads "<completed>/5".
    BaseProgressView(
        progress = progress,
        leftText = stringResource(
            R.string.coupon_valid,
            "Noch $remainingPurchases",
            "Einkäufe"
        ),
        rightText = "$completedPurchases/$totalPurchases",
        backgroundColor = Color(0xFF163C6E),
        progressColor = CouponColors.zalrelioBlue,
        progressBackgroundColor = CouponColors.borderColor,
        textColor = CouponColors.textPrimary,
        modifier = modifier,
        testTagPrefix = "purchases_progress"
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun MinimalPurchasesProgressViewPreview() {
    Column(
        modifier = Modifier
            .background(CouponColors.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Five total purchases are shown with 5, 3 and 1 remaining to preview the start, middle
        // and late states.
        MinimalPurchasesProgressView(
            totalPurchases = 5,
            remainingPurchases = 5
        )
        Spacer(modifier = Modifier.height(16.dp))
        MinimalPurchasesProgressView(
            totalPurchases = 5,
            remainingPurchases = 3
        )
        Spacer(modifier = Modifier.height(16.dp))
        MinimalPurchasesProgressView(
            totalPurchases = 5,
            remainingPurchases = 1
        )
    }
}

/**
 * Minimal revenue progress view using theme colors.
 * Displays remaining revenue and progress bar.
 */
@Composable
fun MinimalRevenueProgressView(
    totalRevenue: Double,
    remainingRevenue: Double,
    couponCurrency: String,
    modifier: Modifier = Modifier,
    completedRevenue: Double = CouponProgressCalculator.calculateCompletedRevenue(
        totalRevenue,
        remainingRevenue
    ),
    progress: Float = CouponProgressCalculator.calculateRevenueProgress(
        totalRevenue,
        completedRevenue
    )
) {
    // The three amounts are each formatted with "%.2f" using the default locale. For example, 60.0
    // becomes "60.00", or "60,00" where the locale uses a decimal comma. The currency string is
    // appended after a space.
    BaseProgressView(
        progress = progress,
        leftText = stringResource(
            R.string.coupon_valid,
            "Noch ${String.format("%.2f", remainingRevenue)} ${couponCurrency}",
            "Umsatz"
        ),
        rightText = "${String.format("%.2f", completedRevenue)}/${
            String.format(
                "%.2f",
                totalRevenue
            )
        } ${couponCurrency}",
        backgroundColor = CouponColors.backgroundSecondary,
        progressColor = CouponColors.zalrelioBlue,
        progressBackgroundColor = CouponColors.borderColor,
        textColor = CouponColors.textPrimary,
        modifier = modifier,
        testTagPrefix = "revenue_progress"
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun MinimalRevenueProgressViewPreview() {
    Column(
        modifier = Modifier
            .background(CouponColors.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remaining revenue of 100, 60 and 10 against a total of 100 previews the bar at several
        // fill levels, all in euros.
        MinimalRevenueProgressView(
            totalRevenue = 100.0,
            remainingRevenue = 100.0,
            couponCurrency = "€"
        )
        Spacer(modifier = Modifier.height(16.dp))
        MinimalRevenueProgressView(
            totalRevenue = 100.0,
            remainingRevenue = 60.0,
            couponCurrency = "€"
        )
        Spacer(modifier = Modifier.height(16.dp))
        MinimalRevenueProgressView(
            totalRevenue = 100.0,
            remainingRevenue = 10.0,
            couponCurrency = "€"
        )
    }
}

/**
 * Places two texts at opposite ends of a row, with a shared colour, size and weight. It is public
 * and is also used by BaseProgressView as its header.
 */
@Composable
fun TextRowWithSpaceBetween(
    leftText: String,
    rightText: String,
    color: Color,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight = FontWeight.Medium,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    leftTextAlign: TextAlign = TextAlign.Start,
    rightTextAlign: TextAlign = TextAlign.End,
    leftTextStyle: TextStyle? = null,
    rightTextStyle: TextStyle? = null
) {
    // The caller's modifier comes first, and a test tag is added only when testTag is not null.
    // Otherwise then(Modifier) leaves the chain unchanged.
    Row(
        modifier = modifier.then(
            if (testTag != null) Modifier.testTag(testTag) else Modifier
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When leftTextStyle is null, TextStyle.Default is used as the style. The explicit colour,
        // size, weight and alignment arguments are still passed alongside it.
        Text(
            text = leftText,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = leftTextAlign,
            style = leftTextStyle ?: androidx.compose.ui.text.TextStyle.Default
        )
        // The weighted Spacer takes up all width left over after both texts are measured, so the
        // right text is pushed to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        // The right text mirrors the left one, with a null style likewise falling back to
        // TextStyle.Default. By default it is end-aligned within its own measured width.
        Text(
            text = rightText,
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = rightTextAlign,
            style = rightTextStyle ?: androidx.compose.ui.text.TextStyle.Default
        )
    }
}

/*
 * Renders the card shown after a game prize is won: a title, a description, an optional prize
 * block, an optional rich-text description row, a primary button and an optional text-style
 * secondary action. WonGamePrize lays out the column and, when a DailySurprisesPrize is passed,
 * hands it to DailySurprisesWonPrize. That function picks a layout by prize type and by flags read
 * from CouponsViewModel. When QualifioWonCouponData is passed, getDescription builds text in which
 * a bold rounds phrase replaces a marker. Prize and data are independent, so both blocks can
 * appear together, prize first.
 */
package com.zalrelio.crm.ui.crmgames

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.dailysurprises.DailySurprisesPrize
import com.zalrelio.crm.R
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.loyalty.CouponView_
import com.zalrelio.crm.ui.coupon.redesign.CouponCardView
import com.zalrelio.crm.ui.coupon.redesign.CouponsViewModel
import com.zalrelio.crm.ui.coupon.redesign.CouponsViewModelFactory
import com.zalrelio.crm.ui.partnerbenefit.partnercoupon.PartnerBenefitCardView
import com.zalrelio.crm.ui.partnerbenefit.partnercoupon.PartnerCouponView_
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.util.dpToPx

/**
 * Marker looked up by getDescription with indexOf, so only its first occurrence is replaced by the
 * bold rounds phrase; any later ones stay as literal text.
 */
const val DESCRIPTION_MATCHER_SYMBOL = "%s"

@Preview
@Composable
fun DailySurprisesBonusPointsPrizePreview() {
    // Bonus-points preview; with 50 points the prize row reads "+50" next to a coin image.
    WonGamePrize(
        prize = BonusPoints(bonusPoints = 50),
        titleText = stringResource(R.string.daily_surprises_won_prize_title),
        descriptionText = stringResource(R.string.daily_surprises_won_loyalty_points_description),
        primaryButtonText = stringResource(R.string.daily_surprises_won_loyalty_points_button_title)
    )
}

@Preview
@Composable
fun DailySurprisesPartnerPrizePreview() {
    // Partner preview using a PartnerCoupon built with its default arguments, which goes down the
    // PartnerCoupon branch of DailySurprisesWonPrize.
    WonGamePrize(
        prize = PartnerCoupon(),
        titleText = stringResource(R.string.daily_surprises_won_prize_title),
        descriptionText = stringResource(R.string.daily_surprises_won_partner_benefit_description),
        primaryButtonText = stringResource(R.string.daily_surprises_won_coupon_button_title)
    )
}

/**
 * Callers supply every visible text; prize and data are both optional and separate. onPrimaryClick
 * serves both the button and taps on a won coupon card.
 */
@Composable
fun WonGamePrize(
    modifier: Modifier = Modifier,
    data: QualifioWonCouponData? = null,
    prize: DailySurprisesPrize? = null,
    titleText: String,
    descriptionText: String,
    primaryButtonText: String,
    secondaryButtonText: String? = null,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: (() -> Unit)? = null
) {
    // The ViewModel comes from a Hilt assisted factory set to loyalty coupons. It is obtained even
    // when no prize is shown, because it supplies the Xtra and redesign flags and backs the coupon
    // card views.
    val model = hiltViewModel<CouponsViewModel, CouponsViewModelFactory>(
        creationCallback = { it.create(SelectedCouponType.LoyaltyCoupons) }
    )
    // Background is applied before padding, so the white rounded shape also covers the 52dp top
    // and 36dp bottom padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.kis_white),
                shape = RoundedCornerShape(10.dp),
            )
            .padding(top = 52.dp, bottom = 36.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 46.dp),
            text = titleText,
            style = TextStyle(
                fontSize = 20.sp,
                fontFamily = zalrelioFontFamily,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        )
        // The chained paddings add up: 46dp on each side, 8dp above and 24dp below the
        // description.
        Text(
            modifier = Modifier
                .padding(horizontal = 46.dp)
                .padding(top = 8.dp)
                .padding(bottom = 24.dp),
            text = descriptionText,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = robotoFontFamily,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = R.color.kis_secondary_dark_grey),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
        // The Boolean from getCouponsReDesignUseCase() is passed as isRedesignEnabled, and
        // onPrimaryClick is passed as the coupon tap handler, so tapping the coupon behaves like
        // the primary button.
        prize?.let { DailySurprisesWonPrize(it, model.isXtraEnabled(), model.getCouponsReDesignUseCase(), onPrimaryClick, model ) }
        // This row appears only when Qualifio data is given; its text comes from getDescription.
        data?.let {
            Row(
                modifier = Modifier.padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = getDescription(data),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = robotoFontFamily,
                        fontWeight = FontWeight.Normal,
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                )
            }
        }
        ZalrelioPrimaryButton(
            text = primaryButtonText,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            onClick = onPrimaryClick
        )
        // The secondary action needs both a callback and a non-empty text; if either is missing,
        // nothing is drawn below the primary button.
        onSecondaryClick?.let {
            if (!secondaryButtonText.isNullOrEmpty()) {
                // A null indication means the tap draws no ripple; only the text itself is
                // clickable.
                Text(modifier = Modifier.clickable(
                    MutableInteractionSource(),
                    null,
                    onClick = onSecondaryClick,
                )
                    .padding(top = 28.dp, bottom = 12.dp),
                    text = secondaryButtonText,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.SemiBold,
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                )
            }
        }
    }

}

/**
 * Draws the prize by its runtime type. The when is a statement with no else branch, so a prize
 * matching none of the three types adds nothing to the card.
 */
@Composable
private fun DailySurprisesWonPrize(
    prize: DailySurprisesPrize,
    isXtraEnabled: Boolean,
    isRedesignEnabled: Boolean,
    onCouponClick: () -> Unit,
    model: CouponsViewModel
) {
    when (prize) {
        is BonusPoints -> {
            // 112dp of horizontal padding narrows the row so the points text and the 44dp coin
            // stay grouped near the center.
            Row(verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .padding(horizontal = 112.dp)) {
                // The "+" prefix is added here; a value of 50 shows as "+50".
                Text(
                    text = "+${prize.bonusPoints}",
                    style = TextStyle(
                        fontSize = 28.sp,
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Medium,
                        color = colorResource(id = R.color.kis_secondary_dark_grey),
                        textAlign = TextAlign.Center,
                        lineHeight = 33.sp
                    )
                )
                // The Xtra coin drawable replaces the regular coin when isXtraEnabled is true.
                Image(
                    painter = painterResource(id = if (isXtraEnabled) R.drawable.xtra_coin else R.drawable.ic_coin),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(44.dp)
                )
            }

        }
        is Coupon -> {
            // With the redesign flag on, the Compose card is used; otherwise the coupon falls back
            // to the classic View in AndroidView.
            if (isRedesignEnabled) {
                Column(
                    modifier = Modifier
                        .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    CouponCardView(
                        coupon = prize,
                        showWonState = true,
                        onCouponClick = onCouponClick,
                        viewModel = model
                    )
                }
            } else {
                // factory builds the classic view once; update runs after it and again on
                // recomposition, rebinding the same prize. The listener's two arguments are
                // ignored and each tap is forwarded to onCouponClick.
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth(),
                    factory = { CouponView_.build(it) },
                    update = { view ->
                        view.bind(
                            prize, 0, null, false, true,
                            { _, _ -> onCouponClick() }, true
                        )
                    }
                )
            }
        }

        is PartnerCoupon -> {
            // Same split by redesign flag as for Coupon; the redesigned card gets position 0 and
            // the won state.
            if (isRedesignEnabled) {
                // The two-argument click callback drops its arguments and just calls
                // onCouponClick.
                PartnerBenefitCardView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp),
                    partnerCoupon = prize,
                    isWon = true,
                    viewModel = model,
                    onCouponClick = { _, _ -> onCouponClick() },
                    position = 0,
                )
            } else {
                // Screen width is read in dp from the current configuration, so it follows
                // rotation and configuration changes on recomposition.
                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                // The width is converted with dpToPx because the value goes into View layout
                // params, not into a Compose size.
                val partnerCouponWidth = screenWidthDp.dpToPx()
                // The Compose modifiers add bottom and side padding plus an 8dp shadow with a 10dp
                // rounded shape around the classic partner view.
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 24.dp)
                        .padding(horizontal = 16.dp)
                        .shadow(8.dp, RoundedCornerShape(10.dp)),
                    factory = { PartnerCouponView_.build(it) },
                    update = { view ->
                        view.layoutParams.apply {
                            // The view's width is set to the full screen width on each update,
                            // separate from the 16dp horizontal padding applied by the Compose
                            // modifier.
                            width = partnerCouponWidth
                        }
                        view.bind(prize, 0, true, true, onCouponClick)
                    }
                )
            }
        }
    }
}

/**
 * Builds the Qualifio description. Example: text "You won in %s" with rounds 3 gives "You won in "
 * followed by the bold plural phrase for 3. A null text leaves the index null, which is not -1, so
 * only the bold phrase is output.
 */
@Composable
fun getDescription(qualifioWonCouponData: QualifioWonCouponData): AnnotatedString {
    return buildAnnotatedString {
        // Null or zero rounds give an empty phrase, so the marker is simply removed; otherwise
        // rounds serves both as the plural count and as the format argument.
        val roundsText = if (qualifioWonCouponData.rounds != null && qualifioWonCouponData.rounds != 0) pluralStringResource(id = R.plurals.qualifio_won_dialog_rounds_detailed_description, count = qualifioWonCouponData.rounds, qualifioWonCouponData.rounds.toString()) else ""
        val description = qualifioWonCouponData.text
        val roundsAmountMatchIndex = description?.indexOf(DESCRIPTION_MATCHER_SYMBOL)
        // With no marker, the whole text is shown and the rounds phrase is dropped.
        if (roundsAmountMatchIndex == -1) {
            append(qualifioWonCouponData.text.orEmpty())
        } else {
            // Text before the marker; for "You won in %s" the index is 11, giving "You won in ".
            append(roundsAmountMatchIndex?.let { qualifioWonCouponData.text.orEmpty().substring(0, it) }.orEmpty())
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                // works only when DESCRIPTION_MATCHER_SYMBOL is present in the description text
                append(roundsText)
            }
            // Skips the two-character marker, so with index 11 the tail starts at 13, which is
            // empty for "You won in %s".
            append(roundsAmountMatchIndex?.let { qualifioWonCouponData.text.orEmpty().substring(it + DESCRIPTION_MATCHER_SYMBOL.length) }.orEmpty())
        }
    }
}

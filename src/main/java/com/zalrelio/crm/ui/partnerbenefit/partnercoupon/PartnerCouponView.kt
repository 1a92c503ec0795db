/*
 * Renders one partner coupon as a card showing its image, title, validity dates, face value, a
 * loyalty-points bubble and a "won" badge. bind fills every part from a PartnerCoupon, sets the
 * click action and calls initWonCoupon last. The @Bean helpers are lateinit, so bind must run only
 * after AndroidAnnotations has injected them. Both the card click and the points bubble can lead
 * to navigateToDetail, which picks its navigation path from the current destination.
 */
package com.zalrelio.crm.ui.partnerbenefit.partnercoupon

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import com.google.android.material.card.MaterialCardView
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.PartnerCouponViewBinding
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.redesign.CouponsFragmentDirections
import com.zalrelio.crm.ui.partnerbenefit.helper.PartnerCouponHelper
import com.zalrelio.ui.offerbase.utils.ConditionXtra
import com.zalrelio.ui.toolbar.compose.LoyaltyPointsBubbleWidget
import com.zalrelio.ui.util.invisible
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.DateUtil
import com.zalrelio.util.safeNavigate

import java.util.Locale

import kotlinx.coroutines.flow.flowOf

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class PartnerCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the layout is inflated on first access, and attachToParent true adds its views as
     * children of this card.
     */
    private val binding: PartnerCouponViewBinding by lazy {
        PartnerCouponViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Injected by AndroidAnnotations; reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException.
     */
    @Bean
    protected open lateinit var imageLoader: ImageLoader

    @Bean
    protected open lateinit var partnerCouponHelper: PartnerCouponHelper

    @Bean
    protected open lateinit var featuresManager: FeaturesManager

    @Bean
    protected open lateinit var couponsKeeper: CouponsKeeper

    init {
        // Card look and default margins, all in dp
        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
        // Only the start, end and top margins are set and the bottom stays 0, so spacing between
        // stacked cards comes from each card's top margin.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Converts dp to pixels, and toInt truncates: at density 2.0, 16dp gives 32px.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            marginStart = margin
            marginEnd = margin
            topMargin = margin
        }
    }

    /**
     * View.findNavController throws IllegalStateException if this view is not inside a navigation
     * host.
     */
    internal fun navigateToDetail(partnerCoupon: PartnerCoupon, position: Int) {

        val navController = findNavController()

        // A null current destination takes the else branch.
        if (navController.currentDestination?.id == R.id.couponsFragment) {
            navController.safeNavigate(
                CouponsFragmentDirections.actionCouponsFragmentToPartnerBenefitsDetailFragment(
                    partnerCoupon,
                    position
                ),
                context = context
            )
        } else {
            // These keys must match the argument names declared for partnerBenefitsDetailFragment,
            // because this path bypasses the generated directions.
            val args = Bundle().apply {
                putParcelable("partnerCoupon", partnerCoupon)
                putInt("position", position)
            }
            // popUpTo couponsFragment with inclusive true pops that destination and everything
            // above it before the detail screen is pushed.
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.couponsFragment, true).build()
            navController.navigate(R.id.partnerBenefitsDetailFragment, args, navOptions)

        }

    }

    /**
     * Shows the given won text on wonCouponBorder and swaps the type badge to its bottom-radius
     * background; initWonCoupon's else branch reverses both.
     */
    private fun wonPartnerState(@StringRes wonTranslation: Int) {

        // Lowercasing with Locale.ROOT keeps the match independent of the device language. A null
        // country code gives false, so only the redesign flag can still select the dark-grey text.
        val isGermany = StoreDataCacheProxy.homeStoreCountryCode?.lowercase(Locale.ROOT) == CountryCode.GERMANY.code
                || featuresManager.isFeatureEnabled(RemoteConfigKeys.COUPONS_RE_DESIGN)

        binding.wonCouponBorder.setText(wonTranslation)
        binding.wonCouponBorder.setTextColor(
            context.getColor(
                if (isGermany)
                    R.color.kis_secondary_dark_grey
                else
                    R.color.kis_white
            )
        )
        binding.wonCouponBorder.visible()
        binding.couponTypeBadge.setBackground(
            ContextCompat.getDrawable(context, R.drawable.coupon_type_badge_bottom_radius)
        )
    }

    private fun initLoyaltyPointsAmount(partnerLoyaltyPoints: Int?, partnerCoupon: PartnerCoupon, position: Int) {
        // Null and 0 both hide the bubble; any other value, including a negative one, is shown.
        if (partnerLoyaltyPoints == 0 || partnerLoyaltyPoints == null) {
            binding.loyaltyPointsAmount.gone()
        } else {
            binding.loyaltyPointsAmount.apply {
                // Keeps the composition until the view tree's lifecycle owner is destroyed instead
                // of disposing it when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val modifier = Modifier.padding(12.dp)
                    val points = partnerLoyaltyPoints.toString()
                    // The widget takes a State, so the fixed string is wrapped in a one-value flow
                    // whose initial value is that same string.
                    val pointsFlow = flowOf(points).collectAsState(points)
                    LoyaltyPointsBubbleWidget(
                        modifier = modifier,
                        loyaltyPoints = pointsFlow,
                        onClick = {
                            navigateToDetail(partnerCoupon, position)
                        }
                    )
                }
            }.visible()
        }
    }

    /**
     * Fills the card in a fixed order: image, title, validity, face value, points bubble, click
     * action, then the won badge.
     */
    open fun bind(
        partnerCoupon: PartnerCoupon,
        position: Int,
        isGolderHighlightingShown: Boolean = false,
        shouldHideValidity: Boolean = false,
        onClickListener: (() -> Unit)? = null
    ) {

        imageLoader.loadImageUrlIntoImageView(
            partnerCoupon.partnerCouponImageOverview,
            binding.partnerImg,
            null,
            false
        )

        binding.partnerTitle.setText(partnerCoupon.name)

        binding.partnerValidity.apply {
            // Validity is shown only when both dates are non-blank and the caller did not hide it;
            // a blank end date alone gives GONE.
            val shouldShowValidity = !(partnerCoupon.partnerCouponRedemptionStartDate.isNullOrBlank()
                    || partnerCoupon.partnerCouponRedemptionEndDate.isNullOrBlank()
                    || shouldHideValidity)

            visibility = when (shouldShowValidity) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            // The text is set even when the view is GONE, and each date reads the GET_COUPONS_V10
            // flag separately.
            text = resources.getString(
                R.string.coupon_valid,
                DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                    partnerCoupon.partnerCouponRedemptionStartDate,
                    featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
                ),
                DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                    partnerCoupon.partnerCouponRedemptionEndDate,
                    featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
                )
            )
        }

        partnerCouponHelper.formatFaceValue(partnerCoupon).let {
            // A blank face value uses invisible rather than gone, so the label still takes up its
            // space in the layout.
            if (it.isNotBlank()) {
                binding.partnerPriceLabel.setText(it)
                binding.partnerPriceLabel.visible()
            } else {
                binding.partnerPriceLabel.invisible()
            }
        }

        initLoyaltyPointsAmount(partnerCoupon.loyaltyPoints, partnerCoupon, position)

        // Replaces any earlier listener on this card; a non-null onClickListener fully replaces
        // navigation to the detail screen.
        this.setOnClickListener {
            if (onClickListener == null) {
                navigateToDetail(partnerCoupon, position)
            } else {
                onClickListener.invoke()
            }
        }

        initWonCoupon(partnerCoupon, isGolderHighlightingShown)
    }

    /**
     * Shows the won badge if the coupon was won from one of the won coupon sources
     * (wheel of fortune, daily surprises, coupon unlock, Qualifio)
     */
    open fun initWonCoupon(partnerCoupon: PartnerCoupon, isGolderHighlightingShown: Boolean) {

        // Returns without touching wonCouponBorder or the badge, so they keep whatever state an
        // earlier bind left on this view.
        if (isGolderHighlightingShown) {
            return
        }

        // A missing list compares as null, and == true turns that into false; membership is tested
        // by the coupon's gcn.
        val isFromDailySurprise = couponsKeeper.getCouponsList("daily_surprise_won_coupons_v2")
            ?.contains(partnerCoupon.gcn) == true

        val isFromWof = couponsKeeper.getCouponsList("won_coupons_v2")
            ?.contains(partnerCoupon.gcn) == true

        val isFromCouponUnlock = couponsKeeper.getCouponsList("coupon_unlock_won_coupons_v2")
            ?.contains(partnerCoupon.gcn) == true

        val isFromQualifio = couponsKeeper.getCouponsList("qualifio_won_coupons_v2")
            ?.contains(partnerCoupon.gcn) == true

        // The checks are ordered: a coupon found in several lists gets the wheel-of-fortune text
        // first, then daily surprises, coupon unlock and Qualifio.
        when {
            isFromWof -> {
                wonPartnerState(R.string.won_coupon_from_wof)
            }
            isFromDailySurprise -> {
                // The second entry is null unless isXtra is true, so lastOrNull picks the Xtra
                // text for Xtra and the standard text otherwise.
                val dailySurprisesStringID = listOf(
                    R.string.won_coupon_from_daily_surprises,
                    R.string.xtra_won_coupon_from_daily_surprises.takeIf { ConditionXtra.isXtra(context) }
                ).lastOrNull { it != null } ?: R.string.won_coupon_from_daily_surprises

                wonPartnerState(dailySurprisesStringID)
            }
            isFromCouponUnlock -> {
                wonPartnerState(R.string.won_coupon_from_coupon_unlock)
            }
            isFromQualifio -> {
                wonPartnerState(R.string.won_coupon_from_qualifio)
            }
            else -> {
                // Clears the won state and restores the default badge background, so a reused card
                // does not keep a previous coupon's badge.
                binding.wonCouponBorder.gone()
                binding.couponTypeBadge.setBackground(
                    ContextCompat.getDrawable(context, R.drawable.coupon_type_badge_background)
                )
            }
        }
    }
}

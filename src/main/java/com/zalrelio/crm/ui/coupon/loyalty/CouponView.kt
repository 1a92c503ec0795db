/*
 * Renders one loyalty coupon as a card. It fills image, title, price labels, type badge, validity
 * dates, period label and action button from a Coupon, and adjusts margins and elevation to the
 * display mode. bind is the single entry point. It uses helper beans for formatting, button state,
 * analytics and stored won-coupon lists, then runs two follow-up steps. One step is a one-shot
 * pre-draw pass that sets the condition-break margins from the title's line count. The other adds
 * a won-coupon banner when the coupon's gcn is in one of four stored lists.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import com.zalrelio.crm.databinding.CouponViewBinding
import com.zalrelio.crm.ui.coupon.helper.CouponPriceFormatter
import com.zalrelio.crm.ui.coupon.helper.CouponUIConfigurator
import com.zalrelio.crm.ui.coupon.helper.CouponsKeeper
import com.zalrelio.crm.ui.coupon.redesign.CouponsFragmentDirections
import com.zalrelio.ui.offerbase.utils.ConditionXtra
import com.zalrelio.uicore.util.ImageLoader
import com.zalrelio.util.DateUtil
import com.zalrelio.util.safeNavigate
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class CouponView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    @Bean
    protected lateinit var couponAnalyticsManager: CouponAnalyticsManager

    @Bean
    protected lateinit var couponPriceFormatter: CouponPriceFormatter

    @Bean
    protected lateinit var couponUIConfigurator: CouponUIConfigurator

    @Bean
    protected lateinit var couponsKeeper: CouponsKeeper

    @Bean
    protected lateinit var featuresManager: FeaturesManager

    @Bean
    protected lateinit var imageLoader: ImageLoader

    /**
     * The layout is inflated into this view, attached, the first time binding is read. In practice
     * that happens during bind.
     */
    private val binding by lazy { CouponViewBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        // The defaults are full parent width and content height. A parent may still replace these
        // params when it adds the view.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Every view is set from the given arguments, and a null coupon clears the text fields.
     * previewMode and previewModeNoGoldenBorder hide the action button card, give the coupon card
     * fixed margins and skip the won-coupon banner. previewMode alone also ignores taps and drops
     * the year from the start date. onButtonClickListener and onCouponClick are only invoked when
     * the coupon is non-null.
     */
    fun bind(
        coupon: Coupon?,
        position: Int,
        onButtonClickListener: ((Coupon, Boolean, View.OnClickListener, Int) -> Unit)?,
        previewMode: Boolean = false,
        shouldHideValidity: Boolean = false,
        onCouponClick: ((Coupon, Int) -> Unit)? = null,
        previewModeNoGoldenBorder: Boolean = false,
        @DimenRes cardElevation: Int = R.dimen.teasers_elevation,
        @DimenRes cardHorizontalMargin: Int = R.dimen.coupon_margin,
    ) {
        imageLoader.loadDirectImageUrlIntoImageViewWithoutMyra(coupon?.productImage, binding.couponImage)

        binding.couponTitle.text = coupon?.name

        // set Coupon conditions break info
        with(binding.couponConditionBreakText) {
            coupon?.conditionBreakInfo?.let {
                visibility = View.VISIBLE
                text = it
            } ?: run {
                visibility = View.GONE
            }
        }

        // Both cards get the same elevation and horizontal margins. In preview modes the else
        // branch below overrides the coupon card's margins afterwards.
        updateCardParams(binding.couponCard, cardElevation, cardHorizontalMargin)
        updateCardParams(binding.couponButtonCard, cardElevation, cardHorizontalMargin)

        with(binding.couponPriceLabel) {
            // the label width is measured from the price text, capped at a maximum width
            val priceText = coupon?.let { couponPriceFormatter.formatFaceValue(it, true, context = context) }
            // With a null coupon the width is measured for an empty string, so only the padding
            // remains, but the label is then hidden anyway.
            val newWidth = measureWidth(this, priceText.orEmpty(), paddingStart, paddingEnd)
            layoutParams.width = newWidth.toInt()

            text = priceText
            // The shared background drawable is tinted on every bind, so the colour never depends
            // on an earlier bind.
            background.setTint(ContextCompat.getColor(context, R.color.kis_loyalty_blue))
            visibility = when (priceText.isNullOrEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            requestLayout()
        }

        with(binding.couponSecondPriceLabel) {
            // The third argument differs from the first label's call, so this label can show a
            // different formatting of the same face value.
            val priceText = coupon?.let { couponPriceFormatter.formatFaceValue(it, true, false, context) }
            text = priceText
            background.setTint(ContextCompat.getColor(context, R.color.black))
            visibility = when (priceText.isNullOrEmpty()) {
                true -> View.GONE
                false -> View.VISIBLE
            }
            requestLayout()
        }

        // Only STATIONARY and MARKETPLACE coupons get an icon. Any other target type, or a null
        // coupon, hides the badge.
        when (coupon?.targetType) {
            Coupon.TargetType.STATIONARY -> setCouponTypeBadge(R.drawable.ic_loyalty_store_coupons)
            Coupon.TargetType.MARKETPLACE -> setCouponTypeBadge(R.drawable.marketplace_chip_icon)
            else -> setCouponTypeBadge(null)
        }

        binding.couponValidity.apply {
            // The view is hidden if either date is null or blank, or the caller asks for it. The
            // text below is still built either way.
            visibility =
                if (
                    coupon?.startDate.isNullOrBlank()
                    || coupon?.endDate.isNullOrBlank()
                    || shouldHideValidity
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // In preview mode the start date uses the no-year format, while the end date always
            // goes through the feature-flag-aware formatter.
            text = if (previewMode) {
                resources.getString(
                    R.string.loyalty_coupon_validity,
                    DateUtil.parseDateNoYearString(coupon?.startDate),
                    DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                        coupon?.endDate,
                        featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
                    )
                )
            } else {
                resources.getString(
                    R.string.loyalty_coupon_validity,
                    DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                        coupon?.startDate,
                        featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
                    ),
                    DateUtil.parseDateStringToGermanDateStringCheckedForCouponsV10(
                        coupon?.endDate,
                        featuresManager.isFeatureEnabled(RemoteConfigKeys.GET_COUPONS_V10)
                    )
                )
            }
        }

        coupon?.let {
            couponUIConfigurator.configurePeriodLabel(it, binding.couponPeriodLabel)
        }

        binding.couponLayout.setOnClickListener {
            // Preview cards swallow taps, so they never open the detail screen.
            if (previewMode) {
                return@setOnClickListener
            }

            if (onCouponClick != null && coupon != null) {
                onCouponClick.invoke(coupon, position)
            } else {
                // This path also covers a provided callback with a null coupon, so the detail
                // screen can receive a null coupon.
                navigateToDetail(findNavController(), position, coupon)
            }
        }

        // The button card is only shown when neither preview flag is set.
        if (!previewMode && !previewModeNoGoldenBorder) {
            binding.couponButtonCard.visibility = View.VISIBLE
            binding.couponBtn.setOnClickListener {
                if (onButtonClickListener != null && coupon != null) {
                    // tracking what's clicked in coupon overview page for MP coupons
                    trackMPCouponActivateButtonClicked(coupon)

                    // The listener receives the coupon, whether it is ACTIVATED, a callback that
                    // re-runs the button configuration, and the position. The caller can invoke
                    // that callback after changing the coupon's state to refresh the button.
                    onButtonClickListener(
                        coupon,
                        isCouponActive(coupon),
                        View.OnClickListener {
                            couponUIConfigurator.configureButtonAndConditions(
                                coupon,
                                binding.couponBtn,
                                binding.couponButtonCard,
                                null,
                                binding.purchasesProgress,
                                binding.couponRevenueProgressView,
                                asButtonOverlay = true
                            )
                        },
                        position
                    )
                }
            }

            // The button and progress views are configured right away so they match the coupon
            // before any tap.
            couponUIConfigurator.configureButtonAndConditions(
                coupon,
                binding.couponBtn,
                binding.couponButtonCard,
                null,
                binding.purchasesProgress,
                binding.couponRevenueProgressView,
                asButtonOverlay = true
            )
        } else {
            binding.wonCouponBorder.visibility = View.GONE
            binding.couponButtonCard.visibility = View.GONE

            // preview layout: no button card, so the card gets its own margins
            val couponCardLayoutParams = binding.couponCard.layoutParams as MarginLayoutParams
            // The left and right margins always come from coupon_margin here, whatever
            // cardHorizontalMargin was passed. The bottom margin uses the won-coupon dimension.
            couponCardLayoutParams.setMargins(
                resources.getDimensionPixelOffset(R.dimen.coupon_margin),
                resources.getDimensionPixelOffset(R.dimen.coupon_margin_top),
                resources.getDimensionPixelOffset(R.dimen.coupon_margin),
                resources.getDimensionPixelOffset(R.dimen.daily_surprises_won_coupon_margin_bottom)
            )
            binding.couponCard.layoutParams = couponCardLayoutParams
        }

        // This must run after the title text is set, because it reads the laid-out line count.
        measureCouponInfoText()
        initWonCoupon(coupon, previewMode, previewModeNoGoldenBorder)
    }

    /**
     * The two flags receive bind's previewMode and previewModeNoGoldenBorder. If either is true
     * nothing is changed here, and the preview branch of bind has already hidden the banner.
     */
    private fun initWonCoupon(
        coupon: Coupon?,
        isFromWonDialog: Boolean,
        isGoldenHighlightingShown: Boolean
    ) {
        // Each list is read by a fixed key on every bind. The lists are checked below for the
        // coupon's gcn.
        val wonCoupons = couponsKeeper.getCouponsList("won_coupons_v2")
        val wonCouponsDailySurprise = couponsKeeper.getCouponsList("daily_surprise_won_coupons_v2")
        val wonCouponsFromCouponUnlock = couponsKeeper.getCouponsList("coupon_unlock_won_coupons_v2")
        val wonCouponsFromQualifio = couponsKeeper.getCouponsList("qualifio_won_coupons_v2")

        if (!isFromWonDialog && !isGoldenHighlightingShown) {

            val didWoFBadge = wonCoupons?.contains(coupon?.gcn) == true
            val didCouponUnlockBadge = wonCouponsFromCouponUnlock?.contains(coupon?.gcn) == true
            val didDailySurpriseBadge = wonCouponsDailySurprise?.contains(coupon?.gcn) == true
            val didQualifioBadge = wonCouponsFromQualifio?.contains(coupon?.gcn) == true

            // The checks run in this order: wheel list, daily surprise, coupon unlock, Qualifio. A
            // gcn found in several lists gets the message of the first match.
            when {
                didWoFBadge -> setupWonState(R.string.won_coupon_from_wof)
                didDailySurpriseBadge -> {
                    // Daily-surprise wins use a separate message when ConditionXtra reports the
                    // Xtra condition for this context.
                    val xtraMessage = if (ConditionXtra.isXtra(context)) {
                        R.string.xtra_won_coupon_from_daily_surprises
                    } else {
                        R.string.won_coupon_from_daily_surprises
                    }
                    setupWonState(xtraMessage)
                }
                didCouponUnlockBadge -> setupWonState(R.string.won_coupon_from_coupon_unlock)
                didQualifioBadge -> setupWonState(R.string.won_coupon_from_qualifio)
                else -> {
                    // The badge background is restored here because setupWonState swaps it for the
                    // bottom-radius variant. A recycled view would otherwise keep the won shape.
                    binding.wonCouponBorder.visibility = View.GONE
                    binding.couponTypeBadge.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.coupon_type_badge_background
                    )
                }
            }
        }
    }

    private fun isCouponActive(coupon: Coupon?): Boolean {
        // This returns false for a null coupon and for every state other than ACTIVATED.
        return coupon?.state == Coupon.State.ACTIVATED
    }

    private fun measureCouponInfoText() {
        // The line count is only known after layout, so the margin decision waits for the next
        // pre-draw.
        binding.couponTitle.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first, so it runs once per bind. Otherwise it
                    // would adjust margins on every frame.
                    binding.couponTitle.viewTreeObserver.removeOnPreDrawListener(this)

                    val lines = binding.couponTitle.lineCount
                    val layoutParams =
                        binding.couponConditionBreakText.layoutParams as MarginLayoutParams

                    // Three lines give a top margin from the 12 dimension and four or five lines
                    // from the 8 dimension. Any other count leaves whatever margins the view
                    // already had.
                    when (lines) {
                        3 -> {
                            layoutParams.setMargins(
                                context.resources.getDimensionPixelOffset(R.dimen.coupon_condition_break_margin_8),
                                context.resources.getDimensionPixelOffset(R.dimen.coupon_condition_break_margin_12),
                                context.resources.getDimensionPixelOffset(R.dimen.coupon_condition_break_margin_8),
                                0
                            )
                            binding.couponConditionBreakText.layoutParams = layoutParams
                        }
                        in 4..5 -> {
                            layoutParams.setMargins(
                                context.resources.getDimensionPixelOffset(R.dimen.coupon_condition_break_margin_8),
                                context.resources.getDimensionPixelOffset(R.dimen.coupon_condition_break_margin_8),
                                context.resources.getDimensionPixelOffset(R.dimen.coupon_condition_break_margin_8),
                                0
                            )
                            binding.couponConditionBreakText.layoutParams = layoutParams
                        }
                    }

                    // Returning true lets the current frame draw. The margin change takes effect
                    // on the following layout pass.
                    return true
                }
            }
        )
    }

    /**
     * Returns the text width plus both paddings, capped at coupons_label_max_width. Measuring uses
     * the maximum text size, not the view's current size. For example, 60px of text with 8px
     * padding each side gives 76, which is returned if the maximum is 120. If the text were 130px,
     * the result would be 120.
     */
    private fun measureWidth(
        view: TextView,
        priceText: String,
        horizontalPaddingStart: Int,
        horizontalPaddingEnd: Int
    ): Float {
        // A new Paint is built per call, so measuring never changes the TextView's own paint.
        val paint = Paint()
        with(paint) {
            typeface = view.typeface
            textSize = context.resources.getDimension(R.dimen.coupons_label_max_text_size)
            color = view.currentTextColor
        }

        val textWidthPx = paint.measureText(priceText)
        val maxLabelWidth = context.resources.getDimension(R.dimen.coupons_label_max_width)
        val resultWidth = textWidthPx + horizontalPaddingStart + horizontalPaddingEnd

        return resultWidth.takeIf { it < maxLabelWidth } ?: maxLabelWidth
    }

    private fun navigateToDetail(navigator: NavController, position: Int, coupon: Coupon?) {
        // The detail screen always gets false and the OTHER entry point, whichever screen shows
        // this card.
        navigator.safeNavigate(
            CouponsFragmentDirections.actionCouponsFragmentToCouponDetailFragment(
                position,
                coupon,
                false,
                entryPoint = CouponEntryPoint.OTHER
            ),
            context
        )
    }

    /**
     * A null resource hides the badge. A non-null one sets the icon and shows the badge.
     */
    private fun setCouponTypeBadge(@DrawableRes iconResId: Int?) {
        iconResId?.let {
            binding.couponTypeBadge.setImageDrawable(AppCompatResources.getDrawable(context, it))
            binding.couponTypeBadge.visibility = View.VISIBLE
        } ?: run {
            binding.couponTypeBadge.visibility = View.GONE
        }
    }

    private fun setupWonState(@StringRes translationRes: Int) {
        // The bottom-radius background lets the badge join up with the banner that is shown below
        // it.
        binding.couponTypeBadge.background = ContextCompat.getDrawable(
            context,
            R.drawable.coupon_type_badge_bottom_radius
        )
        binding.wonCouponBorder.setText(translationRes)
        binding.wonCouponBorder.visibility = View.VISIBLE
    }

    private fun trackMPCouponActivateButtonClicked(coupon: Coupon) {
        // Only marketplace coupons are tracked. The label joins id and name with a colon, for
        // example 42:Coffee.
        if (coupon.targetType == Coupon.TargetType.MARKETPLACE) {
            couponAnalyticsManager.trackActivateButtonClicked(
                coupon,
                CouponAnalyticsManager.PageType.COUPON_OVERVIEW.type,
                "${coupon.id}:${coupon.name}",
                CouponEntryPoint.OTHER
            )
        }
    }

    private fun updateCardParams(
        cardView: CardView,
        @DimenRes cardElevation: Int,
        @DimenRes cardHorizontalMargin: Int
    ) {
        // cardElevation is converted to pixels as a float, while margins use whole-pixel offsets.
        cardView.cardElevation = resources.getDimension(cardElevation)
        val params = cardView.layoutParams as MarginLayoutParams

        // Only the left and right margins are replaced. The top and bottom margins keep their
        // existing values.
        params.setMargins(
            resources.getDimensionPixelOffset(cardHorizontalMargin),
            params.topMargin,
            resources.getDimensionPixelOffset(cardHorizontalMargin),
            params.bottomMargin
        )
        // The params are assigned back so the card relayouts with the new margins.
        cardView.layoutParams = params
    }
}

/*
 * Shows how far a coupon's revenue condition has been met, as a progress bar filled by percentage
 * and a text holding two locale-formatted amounts. The caller supplies the drawables and text
 * colour. isVisible can be checked first, and bind then fills every part of the inflated layout in
 * one pass.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.CouponProgressRevenueViewBinding
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.LocalePriceFormatter
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class CouponProgressRevenueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    @Bean
    protected lateinit var viewManager: ViewManager

    private val binding = CouponProgressRevenueViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null coupon or null open revenue counts as 0, so the view is shown only when the open
     * revenue is strictly positive.
     */
    fun isVisible(coupon: Coupon?): Boolean {
        return (coupon?.conditionOpenRevenue ?: 0) > 0
    }

    fun bind(
        coupon: Coupon,
        @DrawableRes progressbarDrawable: Int,
        @ColorRes sumTextColor: Int,
        @DrawableRes background: Int
    ) {
        val minRevenueForAchievement = coupon.conditionMinimumRevenue
        // Nulls count as 0, so a minimum of 500 with open revenue 200 gives 300. It is the same
        // value as moneyBalance below.
        val moneyNeedToRevenueCondition =
            (minRevenueForAchievement ?: 0) - (coupon.conditionOpenRevenue ?: 0)
        val formatMoneyNeedToRevenueCondition = LocalePriceFormatter.formatPricePerLocale(
            moneyNeedToRevenueCondition,
            null,
            this.context,
            true,
            coupon.currency
        )
        // Stays null when the coupon has no minimum revenue, and is still passed to the string
        // format below.
        val formatMinRevenueForAchievementFull = minRevenueForAchievement?.let {
            LocalePriceFormatter.formatPricePerLocale(
                it,
                null,
                this.context,
                false,
                coupon.currency
            )
        }

        // mutate() gives this view its own drawable state, so later changes to it do not reach
        // other users of the same resource.
        binding.revenueLayout.background =
            ContextCompat.getDrawable(context, background)?.mutate()

        binding.revenueProgressBar.progressDrawable =
            binding.revenueProgressBar.resources.getDrawable(progressbarDrawable)

        // Share of the minimum revenue already reached, in percent
        val moneyBalance =
            ((coupon.conditionMinimumRevenue ?: 0) - (coupon.conditionOpenRevenue ?: 0)).toFloat()
        // Example: minimum 500, open 200, balance 300, and 300 / 500 * 100 = 60.
        val progress = moneyBalance / (coupon.conditionMinimumRevenue ?: 0).toFloat() * 100

        binding.revenueProgressBar.max = 100
        // The max of 100 lets the percentage be used directly, and toInt truncates, so 59.9 shows
        // as 59.
        binding.revenueProgressBar.progress = progress.toInt()
        binding.revenueProgressBar.requestLayout()
        binding.revenueSumText.text = binding.revenueSumText.resources.getString(
            R.string.loyalty_coupon_revenue_progress,
            formatMoneyNeedToRevenueCondition,
            formatMinRevenueForAchievementFull
        )
        binding.revenueSumText.setTextColor(
            ContextCompat.getColor(
                binding.revenueSumText.context,
                sumTextColor
            )
        )
        binding.revenueSumText.requestLayout()
    }
}

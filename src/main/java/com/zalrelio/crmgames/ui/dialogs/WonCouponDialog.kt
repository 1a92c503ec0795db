/*
 * Info dialog that replaces its icon with a rendered view of the won coupon and sends the user to
 * the coupons screen on the primary button. The coupon arrives as a fragment argument, and the UI
 * facade is injected through AndroidAnnotations.
 */
package com.zalrelio.crmgames.ui.dialogs

import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.ui.coupon.loyalty.CouponView
import com.zalrelio.crm.ui.coupon.loyalty.CouponView_
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.uicore.R
import com.zalrelio.uicore.servicelocator.UICoreFacade
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible

import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EFragment
import org.androidannotations.annotations.FragmentArg

@EFragment
open class WonCouponDialog : InfoDialog() {

    /**
     * When this is null, setupImage returns early and leaves the base dialog's image as it is.
     */
    @FragmentArg
    var coupon: Coupon? = null

    @Bean
    protected lateinit var uiCoreFacade: UICoreFacade

    override fun onPrimaryButtonClick() {
        super.onPrimaryButtonClick()

        // Runs after the base click handling, and navigation is skipped when no bottom navigation
        // is available.
        uiCoreFacade.bottomNavigation?.goToCoupons()
    }

    override fun setupImage() {
        val coupon = coupon ?: return

        binding.imageIcon.gone()
        binding.dialogContentHolder.visible()

        // The generated CouponView_ is created through build; its width comes from a fixed
        // dimension and its height wraps the content.
        val couponView = CouponView_.build(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.won_coupon_view_dialog_width),
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            bind(coupon, 0, null, true)
        }

        // The coupon view goes into the content holder that was made visible above.
        binding.dialogContentHolder.addView(couponView)
    }
}

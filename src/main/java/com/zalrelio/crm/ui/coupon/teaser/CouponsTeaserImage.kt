/*
 * Teaser view that inflates its layout into itself and, on bind, switches both its background and
 * main drawable between an active and an inactive pair. Layout params are set at construction to
 * full width and wrapped height.
 */
package com.zalrelio.crm.ui.coupon.teaser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.CouponsTeaserImageBinding
import com.zalrelio.ui.offerbase.details.views.base.BindableView
import com.zalrelio.uicore.util.initBackground
import com.zalrelio.ui.util.initImageViewDrawable

import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class CouponsTeaserImage @JvmOverloads constructor
    (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableView<Boolean> {
    // Passing true attaches the inflated layout as this FrameLayout's child.
    private val binding = CouponsTeaserImageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Only true selects the active pair; false and null both select the inactive drawables, and
    // background and image always follow the same flag.
    override fun bind(active: Boolean?) {
        val background = if (active == true) {
            R.drawable.teaser_active_blue_gradient
        } else {
            R.drawable.teaser_inactive_grey_gradient
        }
        binding.teaserRoot.initBackground(background)
        val mainImage = if (active == true) {
            R.drawable.coupons_teaser_active_view
        } else {
            R.drawable.coupons_teaser_inactive_view
        }
        binding.teaserImage.initImageViewDrawable(mainImage)
    }
}

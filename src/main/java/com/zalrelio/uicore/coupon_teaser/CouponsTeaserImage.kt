/*
 * Frame that shows a coupon teaser as a gradient background with an image on top, both passed to
 * bind as drawable resources. Its layout is inflated into itself during construction. Property
 * initializers run before the init block, so the binding exists before the layout params are set
 * to full width and content height.
 */
package com.zalrelio.uicore.coupon_teaser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.initImageViewDrawable
import com.zalrelio.uicore.databinding.CouponsTeaserImageBinding
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class CouponsTeaserImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = CouponsTeaserImageBinding.inflate(LayoutInflater.from(context), this, true)

    open fun bind(@DrawableRes activeGradient: Int, @DrawableRes activeImage: Int) {
        binding.teaserRoot.initBackground(activeGradient)
        binding.teaserImage.initImageViewDrawable(activeImage)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

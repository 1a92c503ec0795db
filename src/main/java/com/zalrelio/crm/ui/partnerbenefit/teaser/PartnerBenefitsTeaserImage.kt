/*
 * Draws the teaser image: a frame whose background gradient shows an active or inactive state,
 * over the same partner-benefits drawable in both cases. The layout binding is created lazily and
 * attaches itself to this frame the first time bind uses it.
 */
package com.zalrelio.crm.ui.partnerbenefit.teaser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.PartnerBenefitsImageBinding
import com.zalrelio.ui.offerbase.views.details.base.BindableView
import com.zalrelio.ui.util.initBackground
import com.zalrelio.ui.util.initImageViewDrawable
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class PartnerBenefitsTeaserImage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), BindableView<Boolean> {

    /**
     * Being lazy, inflation happens once, on first access, and passing true attaches the inflated
     * layout as a child of this frame.
     */
    private val binding: PartnerBenefitsImageBinding by lazy {
        PartnerBenefitsImageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(dto: Boolean?) = binding.run {
        // Only an explicit true picks the brown gradient; false and null both pick grey.
        partnerTeaserRoot.initBackground(if (dto == true) R.drawable.teaser_active_brown_gradient else R.drawable.teaser_inactive_grey_gradient)
        partnerTeaserImage.initImageViewDrawable(R.drawable.partner_benefits_active)
    }
}

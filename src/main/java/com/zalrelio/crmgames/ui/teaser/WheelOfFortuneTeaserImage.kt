/*
 * A compound view that inflates the wheel teaser layout into itself. When it is bound with a flag,
 * it switches the root background between an active blue and an inactive grey gradient and sets
 * the wheel icon. The binding is inflated during property initialisation, before the init block
 * sets full-width, wrap-content layout params.
 */
package com.zalrelio.crmgames.ui.teaser

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.databinding.WofTeaserImageBinding
import com.zalrelio.ui.offerbase.details.views.base.BindableView
import com.zalrelio.uicore.util.initBackground
import com.zalrelio.ui.util.initImageViewDrawable

import org.androidannotations.annotations.EViewGroup

@EViewGroup
class WheelOfFortuneTeaserImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), BindableView<Boolean> {
    private val binding = WofTeaserImageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun bind(aData: Boolean?) {
        // Null counts as false, so null data gives the grey inactive gradient.
        val background = if (aData == true) R.drawable.teaser_active_blue_gradient
            else R.drawable.teaser_inactive_grey_gradient

        binding.wheelTeaserRoot.initBackground(background)
        binding.wheelTeaserImage.initImageViewDrawable(R.drawable.ic_wheel)
    }
}

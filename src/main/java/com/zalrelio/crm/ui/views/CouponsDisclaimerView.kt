/*
 * A ConstraintLayout that inflates its disclaimer layout into itself and shows the text given to
 * bind, filling the parent's width and wrapping its height.
 */
package com.zalrelio.crm.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.CouponsDisclaimerViewBinding

import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class CouponsDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the child views are inflated and attached to this layout only on the first bind
     * call with non-blank text.
     */
    private val binding by lazy { CouponsDisclaimerViewBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Minimum height is the bottom-padding dimension minus the coupon margin, in pixels,
        // truncated by toInt.
        minHeight =
            (context.resources.getDimension(R.dimen.coupons_disclaimer_padding_bottom)
                    - context.resources.getDimension(R.dimen.coupon_margin)).toInt()
    }

    open fun bind(disclaimer: String?) {
        // Null or blank input keeps the current text.
        if (!disclaimer.isNullOrBlank()) binding.disclaimer.text = disclaimer
    }

}

/*
 * Shows a coupon count with a title and a footer in a frame layout. The layout is inflated and
 * attached on the first access of `binding`, so the first call to bind creates the child views.
 */
package com.zalrelio.crm.ui.customercard.qr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zalrelio.crm.databinding.CustomerCouponCounterViewBinding

import org.androidannotations.annotations.EViewGroup

@EViewGroup
class CustomerCouponCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding by lazy {
        CustomerCouponCounterViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun bind(count: Int, iconInfoText: String?, footer: String?) {
        with(binding) {
            // Counts above 99 show a fixed label: 150 shows 99+, 99 shows 99, and a negative count
            // prints as is.
            couponNumber.text = if (count > 99) "99+" else count.toString()
            counterFooter.text = footer
            counterTitleText.text = iconInfoText
        }
    }
}

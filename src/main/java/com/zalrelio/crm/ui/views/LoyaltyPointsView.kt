/*
 * A FrameLayout that inflates the loyalty points layout into itself and fills it from caller data.
 * Callers may set the count's colour through applyTextColor and fill the view through bind, which
 * sets the points text, click handling and whether the label is shown.
 */
package com.zalrelio.crm.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.zalrelio.crm.databinding.LoyaltyPointsViewBinding
import com.zalrelio.ui.util.SystemUtil
import com.zalrelio.ui.util.gone
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoyaltyPointsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        LoyaltyPointsViewBinding.inflate(LayoutInflater.from(context), this, true)

    open fun applyTextColor(@ColorRes textColor: Int) {
        binding.loyaltyPointsCount.setTextColor(ContextCompat.getColor(context, textColor))
    }

    open fun bind(listener : View.OnClickListener?, points: String, isShowLoyaltyPointsText: Boolean, areLoyaltyPointsClickable: Boolean) {
        binding.loyaltyPointsCount.text = points

        // A null listener leaves any earlier listener in place. setOnClickListener also makes a
        // view clickable, so clickability is assigned afterwards, letting false take effect on
        // both this view and the root.
        listener?.let { binding.root.setOnClickListener(it) }
        isClickable = areLoyaltyPointsClickable
        binding.root.isClickable = areLoyaltyPointsClickable

        // Only the hidden case changes the layout: the label is gone and the count's right padding
        // becomes 8dp in pixels, with the other sides kept. A later bind with true neither shows
        // the label again nor resets the padding.
        if (!isShowLoyaltyPointsText) {
            binding.loyaltyPointsText.gone()
            binding.loyaltyPointsCount.setPadding(
                binding.loyaltyPointsCount.paddingLeft,
                binding.loyaltyPointsCount.paddingTop,
                SystemUtil.getPixelsFromDp(context, 8f),
                binding.loyaltyPointsCount.paddingBottom
            )
        }
    }
}

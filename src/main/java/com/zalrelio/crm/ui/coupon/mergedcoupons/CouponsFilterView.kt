/*
 * Hosts the coupon filter list. Each bind wraps the given items in an adapter and attaches that
 * adapter to the list in the inflated layout.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalrelio.crm.databinding.CouponsFilterViewBinding
import com.zalrelio.ui.baserecyclerview.initialize
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class CouponsFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * The layout is inflated into this view on first access, which in the code shown is the first
   * bind call.
   */
  private val binding : CouponsFilterViewBinding by lazy { CouponsFilterViewBinding.inflate(LayoutInflater.from(context), this, true) }

  fun bind(items: List<CouponsFilterItem>) {
        // A new adapter is built from the full list on every bind.
        val adapter = CouponsFilterAdapter()
        adapter.refreshItems(items)
        binding.filters.initialize(adapter, 0)
  }
}

/*
 * Row view holder that inflates the coupons filter item layout into the given parent without
 * attaching it, and hands that binding to callers for configuration.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalrelio.crm.databinding.CouponsFilterItemBinding
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

import androidx.viewbinding.ViewBinding

class CouponsFilterViewHolder(
    parent: ViewGroup
) : BaseViewHolder<BaseItem>(
    CouponsFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    /**
     * Callers fill the row by running their block on the inflated binding.
     */
    override fun bind(block: (ViewBinding) -> Unit) {
        block.invoke(binding)
    }
}

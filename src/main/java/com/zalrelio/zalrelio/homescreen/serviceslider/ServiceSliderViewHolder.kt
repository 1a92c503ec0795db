/*
 * Holds one inflated service slider card, and runs the adapter's bind block with that binding as
 * receiver.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zalrelio.zalrelio.databinding.ServiceSliderItemBinding
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

class ServiceSliderViewHolder(parent: ViewGroup) : BaseViewHolder<BaseItem>(
    ServiceSliderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun bind(block: ViewBinding.() -> Unit) {
        binding.block()
    }
}

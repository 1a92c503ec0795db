/*
 * Base class for the product page holders, typing each one by its view binding and the PdpSection
 * subtype that its bind() receives.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.model.PdpSection

abstract class PdpViewHolder<T : ViewBinding, U : PdpSection>(binding: T) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(section: U)
}

/*
 * Renders one brand as an image that Glide loads from its url, with the name as content
 * description. Each bind replaces the click listener, so a recycled view reports its current item
 * and position.
 */
package com.zalrelio.marketplace.brand.ui

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.databinding.ViewHolderBrandBinding

class BrandViewHolder(
    private val binding: ViewHolderBrandBinding,
    private val onItemClickListener: (item: Brand, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Brand, position: Int) {
        Glide.with(binding.brand)
            .load(item.url)
            .into(binding.brand)
        binding.brand.contentDescription = item.name
        binding.root.setOnClickListener { onItemClickListener(item, position) }
    }
}

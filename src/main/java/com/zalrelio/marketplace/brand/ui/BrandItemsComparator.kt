/*
 * Both checks use equality, so a brand whose fields change is treated as removed and reinserted,
 * not updated.
 */
package com.zalrelio.marketplace.brand.ui

import androidx.recyclerview.widget.DiffUtil
import com.zalrelio.marketplace.brand.domain.Brand

object BrandItemsComparator : DiffUtil.ItemCallback<Brand>() {

    override fun areContentsTheSame(oldItem: Brand, newItem: Brand) = oldItem == newItem

    override fun areItemsTheSame(oldItem: Brand, newItem: Brand) = oldItem == newItem
}

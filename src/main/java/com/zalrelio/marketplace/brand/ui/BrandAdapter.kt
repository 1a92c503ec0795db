/*
 * Shows Brand items in a RecyclerView. ListAdapter diffs each submitted list with
 * BrandItemsComparator. Every view holder gets the same click callback, which receives the brand
 * and the position it was bound at.
 */
package com.zalrelio.marketplace.brand.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zalrelio.marketplace.brand.domain.Brand
import com.zalrelio.marketplace.databinding.ViewHolderBrandBinding

class BrandAdapter(
    private val onClickListener: (item: Brand, position: Int) -> Unit
) : ListAdapter<Brand, BrandViewHolder>(BrandItemsComparator) {

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(
            ViewHolderBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickListener
        )
    }
}

/*
 * Displays product reviews as a header, result rows and a loading footer, each with its own view
 * type. The view type is the ordinal of the item's `type`, and `onCreateViewHolder` maps that
 * ordinal back to the matching holder. Diffing treats results by id and every other kind by type.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.model.ProductReviews
import com.zalrelio.marketplace.model.ProductReviews.Types

class PdpProductReviewsAdapter : ListAdapter<ProductReviews, ProductReviewsViewHolder<out ViewBinding, in ProductReviews>>(ProductReviewsDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        // Each item's `type` must match its subclass, because the holder chosen from this ordinal
        // only accepts that subclass in `bind`.
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(
        holder: ProductReviewsViewHolder<out ViewBinding, in ProductReviews>,
        position: Int
    ) {
        getItem(position)?.let { data ->
            holder.bind(data)
        }
    }

    /**
     * The holders accept narrower data types, so the cast is unchecked; type erasure means a
     * mismatch shows up only when `bind` runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductReviewsViewHolder<out ViewBinding, in ProductReviews> {
        return when (viewType) {
            Types.HEADER.ordinal -> PdpProductReviewsHeaderViewHolder.from(parent)
            Types.RESULT.ordinal -> PdpProductReviewsResultViewHolder.from(parent)
            Types.LOADING.ordinal -> PdpProductReviewsLoadingViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unrecognised view type")
        } as ProductReviewsViewHolder<out ViewBinding, in ProductReviews>
    }

    private object ProductReviewsDiffCallback : DiffUtil.ItemCallback<ProductReviews>(){
        override fun areItemsTheSame(oldItem: ProductReviews, newItem: ProductReviews): Boolean {
            // Results match on `id`. Any other pair matches on type ordinal, so a header and a new
            // header count as the same item and are then compared by contents.
            return if (oldItem is ProductReviews.Result && newItem is ProductReviews.Result)
                oldItem.id == newItem.id
            else
                oldItem.type.ordinal == newItem.type.ordinal
        }

        override fun areContentsTheSame(oldItem: ProductReviews, newItem: ProductReviews): Boolean {
            return oldItem == newItem
        }

    }
}

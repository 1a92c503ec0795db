/*
 * Displays a list of ProductReviews items in a RecyclerView, with a header, result or loading row
 * chosen by each item's type. getItemViewType returns the type's enum ordinal, onCreateViewHolder
 * maps that ordinal back to a view holder factory, and onBindViewHolder passes the item to that
 * holder's bind. The diff callback decides row identity for list updates. Only the header holder
 * receives the ReviewsInteraction.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.ui.pdp.adapter.ProductReviewsViewHolder
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews

class PdpProductReviewsAdapter(private val reviewsInteraction: ReviewsInteraction) :
    ListAdapter<ProductReviews, ProductReviewsViewHolder<ViewBinding, ProductReviews>>(
        ProductReviewsDiffCallback
    ) {
    override fun onBindViewHolder(
        holder: ProductReviewsViewHolder<ViewBinding, ProductReviews>,
        position: Int
    ) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductReviewsViewHolder<ViewBinding, ProductReviews> {
        // Both this switch and getItemViewType use ordinal, so they stay matched if the Types
        // entries are reordered. Any Types entry not listed here throws when its row is created.
        val viewHolder = when (viewType) {
            ProductReviews.Types.HEADER.ordinal -> PdpProductReviewsHeaderViewHolder.from(
                parent,
                reviewsInteraction
            )
            ProductReviews.Types.RESULT.ordinal -> PdpProductReviewsResultViewHolder.from(parent)
            ProductReviews.Types.LOADING.ordinal -> PdpProductReviewsLoadingViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unrecognised view type")
        }

        // Each holder is typed to its own binding and item subtype. The cast is only sound because
        // getItemViewType pairs every item with the holder whose bind accepts that subtype.
        @Suppress("UNCHECKED_CAST")
        viewHolder as ProductReviewsViewHolder<ViewBinding, ProductReviews>
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    private object ProductReviewsDiffCallback : DiffUtil.ItemCallback<ProductReviews>() {
        override fun areItemsTheSame(oldItem: ProductReviews, newItem: ProductReviews): Boolean {
            // Two Result items are the same row when their ids match. Any other pair matches by
            // type: an old Header against a new Header gives true, so the header is updated in
            // place, while a Result against a Header gives false.
            return if (oldItem is ProductReviews.Result && newItem is ProductReviews.Result) {
                oldItem.id == newItem.id
            } else {
                oldItem.type.ordinal == newItem.type.ordinal
            }
        }

        override fun areContentsTheSame(oldItem: ProductReviews, newItem: ProductReviews): Boolean {
            // Uses ProductReviews equality, so a rebind happens only when equals reports a
            // difference.
            return oldItem == newItem
        }
    }
}

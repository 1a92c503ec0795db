/*
 * Feeds review items into a RecyclerView through ListAdapter's diffing; the items are a header,
 * result rows and a loading footer. Each item's type ordinal is its view type: getItemViewType
 * reports it, onCreateViewHolder turns it into the matching holder, and onBindViewHolder hands the
 * item to that holder's bind. The rating callback goes only to the header holder.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.model.ProductReviews
import com.zalrelio.marketplace.ui.pdp.adapter.ProductReviewsViewHolder

class PdpProductReviewsAdapter(
        private val onRatingClicked: (Int?) -> Unit ): ListAdapter<ProductReviews,
        ProductReviewsViewHolder<ViewBinding, ProductReviews>>(ProductReviewsDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ProductReviewsViewHolder<ViewBinding, ProductReviews> {
        val viewHolder = when (viewType) {
            ProductReviews.Types.HEADER.ordinal -> PdpProductReviewsHeaderViewHolder.from(parent, onRatingClicked)
            ProductReviews.Types.RESULT.ordinal -> PdpProductReviewsResultViewHolder.from(parent)
            ProductReviews.Types.LOADING.ordinal -> PdpProductReviewsLoadingViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unrecognised view type")
        }
        // Unchecked cast to the shared generic base so all holders can be stored and bound alike;
        // bind only gets a matching item because the view type comes from that same item.
        return viewHolder as ProductReviewsViewHolder<ViewBinding, ProductReviews>
    }

    override fun onBindViewHolder(holder: ProductReviewsViewHolder<ViewBinding, ProductReviews>, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(it)
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    private object ProductReviewsDiffCallback : DiffUtil.ItemCallback<ProductReviews>() {
        override fun areItemsTheSame(oldItem: ProductReviews, newItem: ProductReviews): Boolean {
            // Results are matched by id, and any other pair by type. A new header therefore counts
            // as the same row as the old one and is rebound in place.
            return if (oldItem is ProductReviews.Result && newItem is ProductReviews.Result) {
                oldItem.id == newItem.id
            } else {
                oldItem.type.ordinal == newItem.type.ordinal
            }
        }

        override fun areContentsTheSame(oldItem: ProductReviews, newItem: ProductReviews): Boolean {
            // Relies on the model's equals; a false result makes the list rebind the row.
            return oldItem == newItem
        }

    }
}

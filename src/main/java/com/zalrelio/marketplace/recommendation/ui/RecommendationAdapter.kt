/*
 * Feeds a horizontal list that mixes product recommendations and category links, with one view
 * holder class per kind. update sets a shared height on every item and then hands the list to an
 * AsyncListDiffer, whose currentList is the only source for item count, view types and binding.
 * View types are enum ordinals, and onCreateViewHolder turns them back into holders.
 */
package com.zalrelio.marketplace.recommendation.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderProductRecommendationsBinding
import com.zalrelio.marketplace.databinding.ViewHolderRecommendationsLinkBinding
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.calculateMaxHeight
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem.CategoryLinkItem
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiItem.RecommendationItem
import com.zalrelio.ui.util.dpToPx
import java.util.Locale

internal class RecommendationAdapter(
    private val recommendationListener: RecommendationListener,
    private val onCategoryLinkClick: (categoryName: String) -> Unit,
    private val listName: String,
    private val type: Recommendation.Type,
    private val label: String,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Diffs on a background thread and dispatches the resulting change events to this adapter, so
     * currentList can lag just behind the latest update call.
     */
    private val differ = AsyncListDiffer(this, DifferCallback)

    private object DifferCallback : DiffUtil.ItemCallback<RecommendationUiItem>() {
        override fun areItemsTheSame(
            oldItem: RecommendationUiItem,
            newItem: RecommendationUiItem,
        ): Boolean {
            // Category link items give a null id here, so any two link items count as the same
            // item, while a link and a product never do.
            val oldId = (oldItem as? RecommendationItem)?.productId
            val newId = (newItem as? RecommendationItem)?.productId
            return oldId == newId
        }

        override fun areContentsTheSame(
            oldItem: RecommendationUiItem,
            newItem: RecommendationUiItem,
        ): Boolean {
            // Compares with equals, so the height written in update takes part in the comparison.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the LINK ordinal gets a link holder; every other view type value falls through to a
        // product holder.
        return if (viewType == ViewType.LINK.ordinal) {
            val binding = ViewHolderRecommendationsLinkBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CategoryLinkViewHolder(binding, onCategoryLinkClick)
        } else {
            val binding = ViewHolderProductRecommendationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            SimilarRecommendationViewHolder(
                binding,
                recommendationListener,
                listName, type, this.label
            )
        }
    }

    /**
     * Must agree with onBindViewHolder's casts: a product item bound to a link holder, or the
     * reverse, would throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is CategoryLinkItem -> ViewType.LINK.ordinal
            is RecommendationItem -> ViewType.RECOMMENDATION.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = differ.currentList[position]) {
            is RecommendationItem -> (holder as SimilarRecommendationViewHolder).bind(item)
            is CategoryLinkItem -> (holder as CategoryLinkViewHolder).bind(item)
        }
    }

    fun update(items: List<RecommendationUiItem>) {
        // Every item, links included, gets one height taken from the product items alone and the
        // device's default country, then converted from dp to px. With no product items the result
        // depends only on calculateMaxHeight's handling of an empty list.
        items.forEach {
            it.height = calculateMaxHeight(
                Locale.getDefault().country,
                items.filterIsInstance<RecommendationItem>()
            ).dpToPx()
        }
        // Heights are written into the items before submission, so the differ sees the new heights
        // when it compares contents.
        differ.submitList(items)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}

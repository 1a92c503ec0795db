/*
 * Binds a category link card: sets the card's height from the item and reports the item's category
 * name to the supplied callback on click.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderRecommendationsLinkBinding
import com.zalrelio.ui.util.setHeight

class CategoryLinkViewHolder(
    private val binding: ViewHolderRecommendationsLinkBinding,
    private val onClickListener: (categoryName: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RecommendationUiItem.CategoryLinkItem) {
        with(binding.cardView) {
            setHeight(item.height)
            // The listener is replaced on every bind, so a recycled holder reports only its newest
            // item's category.
            setOnClickListener { onClickListener(item.categoryName) }
        }
    }
}

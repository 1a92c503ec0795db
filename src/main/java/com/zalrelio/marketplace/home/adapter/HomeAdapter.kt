/*
 * Renders the home screen as one vertical list of mixed sections: recommendation rows, brand grids
 * and a loading footer. Callers pass new sections through update, which stores per-list scroll
 * positions and hands the list to an AsyncListDiffer. The differ's currentList then drives the
 * item count, the view types and binding. A view type is the ordinal of HomeSection.Types, so
 * getItemViewType and onCreateViewHolder must map the same ordinals to the same holders.
 */
package com.zalrelio.marketplace.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.home.ui.BrandListener
import com.zalrelio.marketplace.home.ui.HomeListener
import com.zalrelio.marketplace.home.ui.HomeSection
import com.zalrelio.marketplace.recommendation.RecommendationListener

class HomeAdapter(
    private val homeListener: HomeListener,
    private val recommendationListener: RecommendationListener,
    private val brandListener: BrandListener,
    private val onCategoryLinkClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The differ computes diffs off the main thread and then dispatches the changes to this
     * adapter. Until that finishes, currentList still holds the previous sections.
     */
    private val differ: AsyncListDiffer<HomeSection> = AsyncListDiffer(this, DifferCallback)
    /**
     * Maps a section's listName to the child scroll position to restore. A listName with no entry
     * scrolls to 0.
     */
    private var positions: Map<String, Int> = mapOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        HomeSection.Types.RECOMMENDATIONS.ordinal -> HomeRecommendationsViewHolder.from(
            parent = parent,
            homeListener = homeListener,
            recommendationListener = recommendationListener,
            onCategoryLinkClick = onCategoryLinkClick
        )
        HomeSection.Types.BRANDS.ordinal -> BrandsViewHolder.from(parent, brandListener)
        HomeSection.Types.LOADING.ordinal -> HomeLoadingViewHolder.from(parent)
        else -> throw IllegalArgumentException("Unrecognised view type")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders are cast with as?, so a holder of the wrong type is silently left unbound
        // instead of crashing.
        when (val section = differ.currentList[position]) {
            is HomeSection.Recommendations -> (holder as? HomeRecommendationsViewHolder)?.bind(
                section,
                positions.getOrElse(section.listName) { 0 }
            )
            is HomeSection.Brands -> (holder as? BrandsViewHolder)?.bind(
                section,
                positions.getOrElse(section.listName) { 0 }
            )
            is HomeSection.FooterLoading -> (holder as? HomeLoadingViewHolder)?.bind()
        }
    }

    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is HomeSection.Recommendations -> HomeSection.Types.RECOMMENDATIONS.ordinal
        is HomeSection.Brands -> HomeSection.Types.BRANDS.ordinal
        is HomeSection.FooterLoading -> HomeSection.Types.LOADING.ordinal
        else -> throw IllegalArgumentException("Unrecognised view type")
    }

    fun update(
        items: List<HomeSection>,
        positionHashMap: Map<String, Int>
    ) {
        // The positions are set before submitList, so any bind caused by this submission reads the
        // new map.
        this.positions = positionHashMap
        differ.submitList(items)
    }

    override fun getItemCount() = differ.currentList.size

    override fun getItemId(position: Int): Long = position.toLong()

    private object DifferCallback : DiffUtil.ItemCallback<HomeSection>() {
        // Only Recommendations with the same listName count as the same item. Brands and
        // FooterLoading never match, so every update treats them as removed and reinserted.
        override fun areItemsTheSame(oldItem: HomeSection, newItem: HomeSection): Boolean {
            return when {
                oldItem is HomeSection.Recommendations && newItem is HomeSection.Recommendations -> oldItem.listName == newItem.listName
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: HomeSection, newItem: HomeSection): Boolean {
            // Relies on HomeSection's equals. If this returns true, the row is not rebound.
            return oldItem == newItem
        }
    }
}

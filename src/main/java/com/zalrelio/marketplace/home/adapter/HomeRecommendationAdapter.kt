/*
 * Shows home page sections in a RecyclerView and diffs each submitted list against the previous
 * one. A row's view type is the ordinal of its section's type. onCreateViewHolder maps the
 * recommendations ordinal to a holder that gets all four listeners and throws for any other type.
 * onBindViewHolder then hands the section at that position to its holder.
 */
package com.zalrelio.marketplace.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.home.ui.HomeSection
import com.zalrelio.marketplace.home.ui.NavigateToPdpListener
import com.zalrelio.marketplace.home.ui.OnClearRecommendationsListener
import com.zalrelio.marketplace.home.ui.WishlistIconClickListener
import com.zalrelio.marketplace.recommendation.listener.RecommendationTrackingListener

class HomeRecommendationAdapter(
    private val navigateToPdpListener: NavigateToPdpListener,
    private val wishlistIconClickListener: WishlistIconClickListener,
    private val onClearRecommendationsListener: OnClearRecommendationsListener,
    private val recommendationTrackingListener: RecommendationTrackingListener
) : ListAdapter<HomeSection, HomeViewHolder<out ViewBinding, in HomeSection>>(DifferCallback) {

    /**
     * The ordinal is also what the when in onCreateViewHolder matches on, so the two methods must
     * use the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    /**
     * submitList compares the new list with the current one using DifferCallback before updating
     * rows.
     */
    fun update(items: List<HomeSection>) {
        submitList(items)
    }

    override fun onBindViewHolder(holder: HomeViewHolder<out ViewBinding, in HomeSection>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder is cast to the adapter's generic type, so each holder must only receive the
     * section kind its view type belongs to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder<ViewBinding, HomeSection> {
        return when (viewType) {
            HomeSection.Types.RECOMMENDATIONS.ordinal -> HomeRecommendationsViewHolder.from(parent, navigateToPdpListener, wishlistIconClickListener, onClearRecommendationsListener, recommendationTrackingListener) as HomeViewHolder<ViewBinding, HomeSection>
            else -> throw IllegalArgumentException("Unrecognised view type")
        }
    }

    private object DifferCallback : DiffUtil.ItemCallback<HomeSection>() {

        /**
         * Only two recommendation sections with equal listName count as the same row. Any other
         * pair is treated as different, so those rows are replaced rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: HomeSection, newItem: HomeSection): Boolean {
            return oldItem is HomeSection.Recommendations && newItem is HomeSection.Recommendations && oldItem.listName == newItem.listName
        }

        override fun areContentsTheSame(oldItem: HomeSection, newItem: HomeSection): Boolean {
            return oldItem == newItem
        }

    }

}

/*
 * Shows one horizontal recommendations section as a row of the home list. from inflates the layout
 * and adds the item decoration once per holder. bind first drops the previous visibility listener,
 * then sets the title and the clear button by list type. It then installs a RecommendationAdapter
 * carrying this section's metadata, restores the scroll position and registers a listener that
 * reports OnItemsVisibleInfo. That order keeps a recycled holder from reporting visible items
 * under the wrong section.
 */
package com.zalrelio.marketplace.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.databinding.ViewHolderSectionRecommendationsBinding
import com.zalrelio.marketplace.home.ui.HomeListener
import com.zalrelio.marketplace.home.ui.HomeSection
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.ui.RecommendationAdapter
import com.zalrelio.marketplace.recommendation.ui.RecommendationItemDecoration
import com.zalrelio.marketplace.util.addOnVisibleItemsChangedListener
import com.zalrelio.marketplace.util.removeOnVisibleItemsChangedListener

class HomeRecommendationsViewHolder private constructor(
    private val binding: ViewHolderSectionRecommendationsBinding,
    private val homeListener: HomeListener,
    private val recommendationListener: RecommendationListener,
    private val onCategoryLinkClick: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Visibility threshold passed to addOnVisibleItemsChangedListener. It has the same value,
         * 80, that BrandsViewHolder uses.
         */
        private const val ITEMS_VISIBLE_THRESHOLD = 80

        fun from(
            parent: ViewGroup,
            homeListener: HomeListener,
            recommendationListener: RecommendationListener,
            onCategoryLinkClick: (String) -> Unit
        ): HomeRecommendationsViewHolder {
            val binding = ViewHolderSectionRecommendationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The decoration is added here rather than in bind, so rebinding a recycled holder
            // does not pile up duplicate decorations.
            binding.recyclerView.addItemDecoration(RecommendationItemDecoration(parent.resources))
            return HomeRecommendationsViewHolder(
                binding,
                homeListener,
                recommendationListener,
                onCategoryLinkClick
            )
        }
    }

    fun bind(
        section: HomeSection.Recommendations,
        position: Int
    ) {
        // Removed before anything else, so a recycled holder stops reporting for its previous
        // section before the listener for this section is added.
        binding.recyclerView.removeOnVisibleItemsChangedListener()
        binding.title.text = section.title

        binding.recyclerView.isVisible = true
        // LAST_SEEN shows the clear button and wires it to onClearClicked. The four listed types
        // hide it. Any other type leaves the button's visibility and click listener as an earlier
        // bind set them.
        when (section.listType) {
            Recommendation.Type.LAST_SEEN -> binding.clearRecommenders.apply {
                isVisible = true
                setOnClickListener { homeListener.onClearClicked() }
            }
            Recommendation.Type.CATEGORY,
            Recommendation.Type.PRODUCT,
            Recommendation.Type.SPONSORED,
            Recommendation.Type.BESTSELLER -> binding.clearRecommenders.isVisible = false
            else -> {
            }
        }
        binding.recyclerView.apply {
            // A fresh adapter per bind carries this section's listName, listType and
            // recommenderLabel. update then fills it with the section's items.
            adapter = RecommendationAdapter(
                listener = recommendationListener,
                onCategoryLinkClick = onCategoryLinkClick,
                listName = section.listName,
                listType = section.listType,
                recommenderLabel = section.recommenderLabel
            ).apply {
                update(section.items)
            }
        }
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(position)
        // Each callback builds one OnItemsVisibleInfo. listLength is the full item count of the
        // section, not the number of visible positions. For example, 2 visible items out of 10
        // report listLength 10.
        binding.recyclerView.addOnVisibleItemsChangedListener(ITEMS_VISIBLE_THRESHOLD) { positions ->
            recommendationListener.onItemsVisible(
                OnItemsVisibleInfo(
                    positions = positions,
                    listName = section.listName,
                    recommenderLabel = section.recommenderLabel,
                    listLength = section.items.size,
                    listType = section.listType
                )
            )
        }
    }
}

/*
 * Shows a horizontal recommendation carousel, switching between a loading view and the list.
 * Binding first detaches any earlier visibility listener. For content, it then sets the title and
 * subtitle visibility and installs a new RecommendationAdapter filled with the items. Finally it
 * reattaches a debounced listener that reports visible item positions to the
 * RecommendationListener.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrelio.marketplace.databinding.ViewHolderSectionRecommendationsBinding
import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.ui.RecommendationAdapter
import com.zalrelio.marketplace.recommendation.ui.RecommendationItemDecoration
import com.zalrelio.marketplace.util.addOnVisibleItemsChangedListener
import com.zalrelio.marketplace.util.removeOnVisibleItemsChangedListener

/**
 * The constructor is private, so holders are made through from(), which also sets up the list
 * decoration.
 */
class PdpRecommendationsViewHolder private constructor(
    private val binding: ViewHolderSectionRecommendationsBinding,
    private val recommendationListener: RecommendationListener
) : PdpViewHolder<ViewHolderSectionRecommendationsBinding, PdpSection.Recommendations>(binding) {

    companion object {

        fun from(
            parent: ViewGroup,
            recommendationListener: RecommendationListener
        ): PdpRecommendationsViewHolder {
            return PdpRecommendationsViewHolder(
                binding = ViewHolderSectionRecommendationsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).also {
                    // The decoration is added once at inflation rather than in bind, so rebinding
                    // a recycled holder does not stack extra spacing.
                    it.recyclerView.addItemDecoration(
                        RecommendationItemDecoration(parent.resources)
                    )
                },
                recommendationListener = recommendationListener
            )
        }
    }

    override fun bind(section: PdpSection.Recommendations) {
        // Must run before anything else, so a recycled holder stops reporting visibility for the
        // section it showed before. In the loading state no listener is added back.
        binding.recyclerView.removeOnVisibleItemsChangedListener()

        when (section) {
            is PdpSection.Recommendations.Loading -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }

            is PdpSection.Recommendations.Content -> {
                binding.loadingView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE

                binding.title.text = section.title
                binding.subTitle.visibility = if (section.isSubtitleVisible) View.VISIBLE else View.GONE

                // Each bind makes a new adapter carrying this section's list name, recommendation
                // type and label. The second argument is an empty lambda.
                binding.recyclerView.adapter = RecommendationAdapter(
                    recommendationListener,
                    {},
                    section.listName,
                    section.recommendationType,
                    section.label
                ).also {
                    it.update(section.items)
                }

                // Visibility changes are debounced by 80 ms before reporting. Each report carries
                // the index along with the section's list name, label, item count and type.
                binding.recyclerView.addOnVisibleItemsChangedListener(debounceTimeMs = 80) { index ->
                    recommendationListener.onItemsVisible(
                        OnItemsVisibleInfo(
                            index,
                            section.listName,
                            section.label,
                            section.items.size,
                            section.recommendationType
                        )
                    )
                }
            }
        }
    }
}

/*
 * Shows the footer loading row, with a fixed text and an icon spun by an endlessly repeating
 * rotation animator. The holder keeps the animator in a field so that each rebind first cancels
 * the previous one before starting a fresh one.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchLoadingBinding
import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem.FooterLoading

class SearchResultLoadingViewHolder(
    private val binding: ViewHolderProductSearchLoadingBinding
) : SearchResultViewHolder<ViewHolderProductSearchLoadingBinding, FooterLoading>(binding) {

    /**
     * This is null until the first bind and afterwards always holds the most recently started
     * animator.
     */
    private var spinnerAnimator: ObjectAnimator? = null

    override fun bind(data: FooterLoading) {
        // The text and image are set on every bind, so a recycled view always shows the loading
        // state.
        binding.searchResultLoadingText.setText(R.string.mp_search_loading)
        binding.searchResultLoadingSpinner.setImageResource(R.drawable.ic_loading)
        // A new infinite animator starts on every bind and the previous one is cancelled first, so
        // rebinding a recycled loader keeps a single animator.
        spinnerAnimator?.cancel()
        // Rotation runs from 0 to 360 degrees with a linear interpolator, repeating infinitely. At
        // 1170 ms per turn the spin speed stays constant without easing at each loop.
        spinnerAnimator = ObjectAnimator.ofFloat(binding.searchResultLoadingSpinner, View.ROTATION, 0f, 360f)
            .apply {
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                duration = 1170
            }.also { it.start() }
    }

    companion object {
        fun from(parent: ViewGroup): SearchResultLoadingViewHolder {
            val binding = ViewHolderProductSearchLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SearchResultLoadingViewHolder(binding)
        }
    }
}

/*
 * Shows the reviews loading footer with a loading text and a continuously rotating spinner image.
 * `from` inflates the layout. Each holder keeps its current animator so that rebinding replaces it
 * instead of stacking animators.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchLoadingBinding
import com.zalrelio.marketplace.model.ProductReviews

class PdpProductReviewsLoadingViewHolder(
    private val binding: ViewHolderProductSearchLoadingBinding
) : ProductReviewsViewHolder<ViewHolderProductSearchLoadingBinding, ProductReviews.FooterLoading>(binding) {

    /**
     * Holds the animator started by the most recent bind; it is null before the first bind.
     */
    private var spinnerAnimator: ObjectAnimator? = null

    /**
     * Each bind cancels the previous animator, then creates and starts a new infinite one.
     */
    override fun bind(data: ProductReviews.FooterLoading): ViewHolderProductSearchLoadingBinding {
        binding.apply {

            searchResultLoadingText.setText(R.string.mp_reviews_loading)

            searchResultLoadingSpinner.setImageResource(R.drawable.ic_loading)

            val animation: ObjectAnimator = ObjectAnimator.ofFloat(
                searchResultLoadingSpinner,
                View.ROTATION,
                0f,
                360f
            )
            animation.apply {
                // Linear interpolation keeps the rotation speed constant across each turn and
                // across the repeat boundary.
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                // One full 0 to 360 degree turn takes 1170 ms, which is roughly 0.85 turns per
                // second, and it repeats without end.
                duration = 1170L
            }
            // Cancelling first leaves only one infinite animator rotating this view after a
            // recycled holder is rebound.
            spinnerAnimator?.cancel()
            animation.start()
            spinnerAnimator = animation
        }

        return binding
    }

    companion object {
        fun from(parent: ViewGroup): PdpProductReviewsLoadingViewHolder {
            val binding = ViewHolderProductSearchLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PdpProductReviewsLoadingViewHolder(binding)
        }
    }
}

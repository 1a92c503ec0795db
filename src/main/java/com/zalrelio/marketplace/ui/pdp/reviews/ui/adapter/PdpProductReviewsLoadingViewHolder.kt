/*
 * Shows the loading footer with a text and a spinner that rotates endlessly. Each bind replaces
 * any running animator with a new linear 0–360° rotation. The animator is kept in spinnerAnimator,
 * which the attach listener also reads: it cancels the rotation when the row leaves the window and
 * restarts it when the row returns.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.ui.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchLoadingBinding
import com.zalrelio.marketplace.ui.pdp.adapter.ProductReviewsViewHolder
import com.zalrelio.marketplace.ui.pdp.reviews.domain.ProductReviews

class PdpProductReviewsLoadingViewHolder(
    private val binding: ViewHolderProductSearchLoadingBinding
) :
    ProductReviewsViewHolder<ViewHolderProductSearchLoadingBinding, ProductReviews.FooterLoading>(
        binding
    ) {
    /**
     * Null until the first bind. It is shared between bind and the attach listener.
     */
    private var spinnerAnimator: ObjectAnimator? = null

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The isStarted check avoids restarting an animator that is already running. One
                // cancelled on detach is no longer started, so reattaching runs it again from the
                // start.
                spinnerAnimator?.takeIf { !it.isStarted }?.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Stops the infinite rotation while the row is not in a window.
                spinnerAnimator?.cancel()
            }
        })
    }

    /**
     * A fresh animator starts on every bind; the previous one is cancelled first, so only one
     * animation runs on the same spinner view.
     */
    override fun bind(data: ProductReviews.FooterLoading): ViewHolderProductSearchLoadingBinding {
        binding.searchResultLoadingText.setText(R.string.mp_reviews_loading)
        binding.searchResultLoadingSpinner.setImageResource(R.drawable.ic_loading)
        spinnerAnimator?.cancel()
        val loadingAnimator = ObjectAnimator.ofFloat(
            binding.searchResultLoadingSpinner,
            View.ROTATION, 0f, 360f
        ).apply {
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            // Each 360° turn takes 1170 ms, and INFINITE keeps it repeating until it is cancelled.
            duration = 1170
        }
        loadingAnimator.start()
        // Stored so the next bind and the attach listener can cancel or restart this animator.
        spinnerAnimator = loadingAnimator
        return binding
    }

    companion object {
        fun from(parent: ViewGroup): PdpProductReviewsLoadingViewHolder {
            val binding = ViewHolderProductSearchLoadingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PdpProductReviewsLoadingViewHolder(binding)
        }
    }
}

/*
 * Shows a loading footer: a text and a spinner that turns endlessly. Each bind builds a new
 * rotation animator for the spinner. An attach-state listener, registered once in init, cancels
 * that animator when the row leaves the window. It starts the animator again when the row returns.
 */
package com.zalrelio.marketplace.ui.pdp.reviews.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchLoadingBinding
import com.zalrelio.marketplace.model.ProductReviews
import com.zalrelio.marketplace.ui.pdp.adapter.ProductReviewsViewHolder

class PdpProductReviewsLoadingViewHolder(private val binding: ViewHolderProductSearchLoadingBinding) :
        ProductReviewsViewHolder<ViewHolderProductSearchLoadingBinding, ProductReviews.FooterLoading>(binding) {

    companion object {
        fun from(parent: ViewGroup): PdpProductReviewsLoadingViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ViewHolderProductSearchLoadingBinding.inflate(inflater, parent, false)
            return PdpProductReviewsLoadingViewHolder(binding)
        }
    }

    /**
     * Null until the first bind; if the view is attached before then, the attach callback has
     * nothing to start.
     */
    private var spinnerAnimator: ObjectAnimator? = null

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A cancelled animator no longer counts as started, so re-attaching after a detach
                // restarts it from 0 degrees. An animator that is already running is left alone.
                spinnerAnimator?.takeIf { !it.isStarted }?.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                spinnerAnimator?.cancel()
            }
        })
    }

    override fun bind(
            data: ProductReviews.FooterLoading): ViewHolderProductSearchLoadingBinding =
            binding.apply {
                searchResultLoadingText.setText(R.string.mp_reviews_loading)
                searchResultLoadingSpinner.setImageResource(R.drawable.ic_loading)

                spinnerAnimator?.cancel()
                // One full turn from 0 to 360 degrees takes 1170 ms at constant speed, and the
                // turn repeats without end.
                spinnerAnimator = ObjectAnimator.ofFloat(
                        searchResultLoadingSpinner, View.ROTATION, 0.0f, 360.0f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                    duration = 1170
                    // Each bind cancels the earlier animator before starting a new one on the
                    // same view.
                    start()
                }
            }
}

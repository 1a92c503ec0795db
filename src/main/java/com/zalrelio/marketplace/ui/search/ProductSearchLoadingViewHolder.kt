/*
 * Footer row that shows a loading message beside an endlessly spinning icon. Each bind replaces
 * the rotation animator. An attach-state listener, registered once per holder, stops that animator
 * when the row leaves the window and restarts it when the row comes back. The spinner therefore
 * only animates while visible.
 */
package com.zalrelio.marketplace.ui.search

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchLoadingBinding
import com.zalrelio.marketplace.model.ProductSearch
import com.zalrelio.marketplace.ui.search.adapter.ProductSearchViewHolder

class ProductSearchLoadingViewHolder(
    private val binding: ViewHolderProductSearchLoadingBinding
) : ProductSearchViewHolder<ViewHolderProductSearchLoadingBinding, ProductSearch.FooterLoading>(
    binding
) {
    /**
     * Null until the first bind; after that it always points to the animator created by the latest
     * bind.
     */
    private var spinnerAnimator: ObjectAnimator? = null

    init {
        // Registered in init rather than in bind, so recycling and rebinding never add a second
        // listener.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // A cancelled animator reports isStarted false, so a detach followed by a reattach
                // restarts it. A freshly bound animator that is already running is left alone.
                spinnerAnimator?.takeIf { !it.isStarted }?.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                spinnerAnimator?.cancel()
            }
        })
    }

    override fun bind(data: ProductSearch.FooterLoading): ViewHolderProductSearchLoadingBinding {
        binding.apply {
            searchResultLoadingText.setText(R.string.mp_search_loading)
            searchResultLoadingSpinner.setImageResource(R.drawable.ic_loading)
            // Cancels the rotation left from an earlier bind before starting a new endless one,
            // so a recycled holder runs a single animator on the spinner.
            spinnerAnimator?.cancel()
            // Rotates from 0 to 360 degrees and repeats, so each cycle ends where the next begins.
            spinnerAnimator = ObjectAnimator.ofFloat(
                searchResultLoadingSpinner,
                View.ROTATION,
                0f,
                360f
            ).apply {
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                // With a linear interpolator, one full turn takes 1170 ms at constant speed.
                duration = 1170
            }.also { it.start() }
        }

        return binding
    }

    companion object {
        fun from(parent: ViewGroup): ProductSearchLoadingViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            val binding = ViewHolderProductSearchLoadingBinding.inflate(inflater, parent, false)

            return ProductSearchLoadingViewHolder(binding)
        }
    }
}

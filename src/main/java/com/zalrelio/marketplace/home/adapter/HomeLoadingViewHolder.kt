/*
 * Shows the loading footer row: a fixed text and a spinner image that an ObjectAnimator spins
 * without end. from inflates the layout without attaching it to the parent, which RecyclerView
 * requires. bind fills in the content and restarts the animation.
 */
package com.zalrelio.marketplace.home.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.ViewHolderProductSearchLoadingBinding

class HomeLoadingViewHolder(
    private val binding: ViewHolderProductSearchLoadingBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup) = HomeLoadingViewHolder(
            ViewHolderProductSearchLoadingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Null until the first bind. It is kept so a rebind can cancel the running animator instead of
     * stacking a second one on the same view.
     */
    private var spinnerAnimator: ObjectAnimator? = null

    fun bind() {
        binding.searchResultLoadingText.setText(R.string.mp_search_loading)
        binding.searchResultLoadingSpinner.setImageResource(R.drawable.ic_loading)

        // Rotates the spinner from 0 to 360°. Every bind cancels the previous animator and starts
        // a new one on the spinner view.
        spinnerAnimator?.cancel()
        spinnerAnimator = ObjectAnimator.ofFloat(
            binding.searchResultLoadingSpinner,
            View.ROTATION,
            0f,
            360f
        ).apply {
            // A linear interpolator keeps the speed constant, with no easing at each turn. Each
            // full turn takes 1170 ms and repeats until the next bind cancels it.
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 1170
        }.also { it.start() }
    }
}

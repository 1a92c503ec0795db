/*
 * Runs an endless loading animation that slides three text items vertically, driven by one value
 * animator started in init after inflation. Each frame places the item at the front of
 * loadingItems at value times radius, with the other two one and two radii above it. On every
 * repeat the list is rotated so a different item leads, and updateListener, if set, hears each
 * frame.
 */
package com.zalrelio.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalrelio.ui.R
import com.zalrelio.ui.databinding.LoadingAnimaViewBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import java.util.LinkedList

@EViewGroup
open class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : RelativeLayout(context, attrs, defStyle) {

    private lateinit var binding: LoadingAnimaViewBinding
    /**
     * Called after the items are positioned on every frame; null means no extra work.
     */
    var updateListener: ValueAnimator.AnimatorUpdateListener? = null
    /**
     * List order, not item identity, decides each item's offset, so reordering the list changes
     * which item leads.
     */
    lateinit var loadingItems: LinkedList<TextView>

    private fun configureStates() {
        loadingItems = LinkedList()
        loadingItems.add(binding.item1)
        loadingItems.add(binding.item2)
        loadingItems.add(binding.item3)
    }

    @AfterViews
    fun init() {
        binding = LoadingAnimaViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        val radius = resources.getDimensionPixelSize(R.dimen.loading_animation_size)
        configureStates()

        // Value runs 0 to 2 over 1.5 s; with radius 40 px the lead item moves from y 0 to 80, the
        // next from -40 to 40, the last from -80 to 0.
        ValueAnimator.ofFloat(0f, 2f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 1500L

            addUpdateListener {
                val value = it.animatedValue as Float
                loadingItems[0].y = value * radius.toFloat()
                loadingItems[1].y = loadingItems[0].y - radius.toFloat()
                loadingItems[2].y = (loadingItems[0].y - radius.toFloat()) - radius.toFloat()
                updateListener?.onAnimationUpdate(it)
            }
            addListener(object : Animator.AnimatorListener {
                // The moved item ended the cycle at y 0 and the lead slot restarts at 0, so it
                // continues smoothly while the other two jump up three radii.
                override fun onAnimationRepeat(animator: Animator) {
                    // Rotate the items so the last one moves to the front
                    val lastItem = loadingItems.removeLast()
                    loadingItems.addFirst(lastItem)
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            start()
        }
    }
}

/*
 * Gives every layout built on this class one fixed alpha-highlight shimmer, with each sweep
 * lasting 1500 ms, so subclasses only start and stop it.
 */
package com.zalrelio.ui.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

@SuppressLint("Instantiatable")
open class KlShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Runs for every constructor overload, so the shimmer is configured before a subclass calls
     * startShimmer.
     */
    init {
        setShimmer(
            Shimmer.AlphaHighlightBuilder()
                .setIntensity(0.0f)
                .setDropoff(1.0f)
                .setDuration(1500L)
                .build()
        )
    }
}

/*
 * Shimmer frame layout that installs an alpha-highlight shimmer at construction, with intensity 0,
 * dropoff 1 and a 1500 ms cycle, so instances built from XML or code share this preset.
 */
package com.zalrelio.uicore.commonview

import android.content.Context
import android.util.AttributeSet

import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

open class KLShimmerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {
    init {
        setShimmer((
            Shimmer.AlphaHighlightBuilder()
                .setIntensity(0f)
                .setDropoff(1f)
                .setDuration(1500L))
            .build())
    }
}

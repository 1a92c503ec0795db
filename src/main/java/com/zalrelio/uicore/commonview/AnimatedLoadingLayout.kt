package com.zalrelio.uicore.commonview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.zalrelio.uicore.R

/**
 * Provides an animation which displays a gray rectangle layout as a gray placeholder while the content is loaded.
 */
class AnimatedLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KLShimmerFrameLayout(context, attrs, defStyleAttr) {
    private var placeholder: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Hide shimmer after view is inflated until loading starts.
        hideShimmer()
    }

    fun startLoadingAnimation() {
        // The placeholder view is created once and reused across loading cycles.
        if (placeholder == null) {
            placeholder = View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.kis_menu_grey))
            }
        }
        // Only add placeholder if not already added.
        if (placeholder?.parent == null) {
            // Fills the layout, so it follows the layout's size even before the first layout pass.
            addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        startShimmer()
    }

    fun stopLoadingAnimation() {
        stopShimmer()
        // The instance is kept, so the next start re-adds it because its parent is null again.
        placeholder?.let { placeholder ->
            removeView(placeholder)
        }
    }
}

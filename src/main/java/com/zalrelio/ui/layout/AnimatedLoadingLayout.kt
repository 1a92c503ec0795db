package com.zalrelio.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalrelio.ui.R

class AnimatedLoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KlShimmerFrameLayout(context, attrs, defStyleAttr) {

    // This view is following the same dimensions of the view below this FrameLayout
    // and will be drawn over it with the loading color
    private var placeholder: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Keep the shimmer hidden until loading starts explicitly.
        hideShimmer()
    }

    fun startLoadingAnimation() {
        if (placeholder == null) {
            placeholder = View(context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.kis_menu_grey))
            }
        }
        // A view that already has a parent cannot be added again, so repeated start calls skip
        // this.
        if (placeholder?.parent == null) {
            // Fills the layout, so it follows the layout's size even before the first layout pass.
            addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        startShimmer()
    }

    fun stopLoadingAnimation() {
        stopShimmer()
        // The placeholder is kept so a later start reuses it.
        placeholder?.let { removeView(it) }
    }
}

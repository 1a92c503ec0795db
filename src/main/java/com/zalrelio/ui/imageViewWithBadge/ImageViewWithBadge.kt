package com.zalrelio.ui.imageViewWithBadge

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.zalrelio.ui.R

/**
 * ImageViewWithBadge lets to link a Material Badge with an image view (in order to show the number of article for instance)
 * In order to set its visibility use the state variable 'isBadgeVisible'
 * And in order to set its value use the state variable 'badgeCounter'
 **/
class ImageViewWithBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var badgeDrawable: BadgeDrawable? = null

    // function to init badge and attach it to view
    fun attachBadgeDrawable(badgeState: BadgeState) {
        // Wait for the first layout so the view has its final size before the badge is positioned
        // against it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                badgeDrawable = BadgeDrawable.create(context)
                badgeDrawable?.apply {
                    number = badgeState.badgeCounter
                    isVisible = badgeState.isBadgeVisible()
                    backgroundColor = resources.getColor(R.color.kis_red)
                    BadgeUtils.attachBadgeDrawable(this, this@ImageViewWithBadge)
                }

                // Remove the listener so the badge is created and attached only once, not on every
                // layout pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    /**
     * Calls made before the first layout are dropped, because the badge is still null then.
     */
    fun updateBadgeDrawable(number : Int, isVisible : Boolean){
        badgeDrawable?.apply {
            this.number = number
            this.isVisible = isVisible
        }
    }
}

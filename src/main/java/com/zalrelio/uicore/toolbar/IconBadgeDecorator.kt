package com.zalrelio.uicore.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.zalrelio.ui.R

/**
 * Class decorating an [ImageView] to support a Badge.
 *
 * @param context current context
 * @param attrs  attributes of XML tag that is inflating the view.
 * @param defStyleAttr An attribute in the current theme that contains a
 * reference to a style resource that supplies default values for
 * the view. Can be 0 to not look for defaults.
 */
internal class IconBadgeDecorator
@JvmOverloads
constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
  var image: ImageView? = null
  var badge: BadgeDrawable? = null

  init {
    image = ImageView(context)

    addView(image)

    // The same extra-small dimension is used as padding on all four sides, leaving room for the
    // badge outside the image.
    val iconSize = resources.getDimensionPixelSize(R.dimen.xsmall_normal)
    setPadding(iconSize, iconSize, iconSize, iconSize)
  }

  /**
   * Configures badge horizontal alignment adjusting the offset relative to the image.
   *
   * @param badgeCount Used to set the horizontal offset
   */
  private fun configureBadgeOffset(badgeCount: Int) {
    // Wider counts need a larger shift so the badge stays aligned with the icon, e.g. 7 uses the
    // single-digit offset, 42 the double-digit one and 150 the triple-digit one.
    val hOffset =
        when {
          badgeCount in 1..9 -> resources.getDimensionPixelOffset(R.dimen.badge_counter_single_digit)
          badgeCount in 10..99 -> resources.getDimensionPixelOffset(R.dimen.badge_counter_double_digit)
          badgeCount > 99 -> resources.getDimensionPixelOffset(R.dimen.badge_counter_triple_digit)
          else -> null
        }

    // Counts of zero or below give no offset, so the badge keeps whatever horizontal offset it had
    // before.
    hOffset?.let { badge?.horizontalOffset = hOffset }
  }

  /**
   * Configure the icon anchor and the BadgeDrawable related with that icon implementation.
   *
   * @param anchor icon drawable
   * @param badgeDrawable The BadgeDrawable to be attached to the anchor
   */
  fun configBadge(@DrawableRes anchor: Int, badgeDrawable: BadgeDrawable?) {
    // A null drawable leaves the current badge and image unchanged.
    if (badgeDrawable == null) {
      return
    }

    badge = badgeDrawable
    // The offset is set from the drawable's current number before it is attached.
    configureBadgeOffset(badgeDrawable.number)

    image?.apply {
      setImageDrawable(ContextCompat.getDrawable(context, anchor))

      // Needs to force some UI tasks to be processed and schedules a new task (by call .post)
      // that will also trigger the attachBadgeDrawable otherwise the badge number doesn't reflect
      // real values
      this@IconBadgeDecorator.post { BadgeUtils.attachBadgeDrawable(badgeDrawable, this) }
    }
  }

  /**
   * Update badge number associated with a [BadgeDrawable].
   *
   * @param badgeCount Number to show on the badge
   */
  fun updateBadgeCount(badgeCount: Int?) {
    // Null, zero and negative counts all hide the badge instead of showing a number.
    if (badgeCount != null && badgeCount > 0) {
      badgeCount.let {
        configureBadgeOffset(it)
        badge?.let { drawable ->
          if (!drawable.isVisible) {
            // A hidden badge is shown again before its number is set, so a count arriving after a
            // hide becomes visible.
            drawable.setVisible(true, true)
          }

          drawable.number = it
        }
      }
    } else {
      badge?.setVisible(false, false)
    }
  }
}

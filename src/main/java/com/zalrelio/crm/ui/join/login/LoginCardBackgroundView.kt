/*
 * Shows a card image with its shadow and logo when a drawable is given, or a fallback view when it
 * is not. `bind` is the only public entry point: it switches visibility first and then sets the
 * background of the card background view.
 */
package com.zalrelio.crm.ui.join.login

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zalrelio.crm.R
import com.zalrelio.crm.databinding.LoginCardBackgroundViewBinding
import com.zalrelio.uicore.util.gone
import com.zalrelio.uicore.util.visible

class LoginCardBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
  : RelativeLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated and attached to this layout at construction, so every child view exists before `bind`
   * is called.
   */
  private val binding = LoginCardBackgroundViewBinding.inflate(LayoutInflater.from(context), this, true)

  private fun showKCard(visible: Boolean) {
    if (visible) {
      with(binding) {
        kCardShadow.visible()
        kCardBackground.visible()
        kCardLogo.visible()
        kCardFallback.gone()
      }
    } else {
      with(binding) {
        kCardShadow.gone()
        kCardBackground.gone()
        kCardLogo.gone()
        kCardFallback.visible()
      }
    }
  }

  fun bind(drawable: Drawable?) {
    showKCard(drawable != null)
    // With no drawable the card background view is hidden, yet it still gets the resource drawable
    // as its background.
    if (drawable == null) {
      binding.kCardBackground.background = ContextCompat.getDrawable(context, R.drawable.ic_login_teaser_fb)
    } else {
      binding.kCardBackground.background = drawable
    }
  }
}

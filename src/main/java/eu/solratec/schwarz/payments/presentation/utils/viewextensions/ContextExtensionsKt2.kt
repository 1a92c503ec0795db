/*
 * Context helpers that resolve a color resource to a color int through ContextCompat and read the
 * display width in pixels from the current resources.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
internal fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

internal val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

/*
 * Loads a drawable and tints it with a color resource, or returns null if it can't be loaded.
 * mutate keeps the tint from spreading to other drawables that share the same cached state.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

internal fun Context.getTintedDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) =
    ContextCompat.getDrawable(this, drawableRes)?.mutate()
        ?.apply { setTint(ContextCompat.getColor(this@getTintedDrawable, colorRes)) }

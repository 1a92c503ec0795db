/*
 * Loads a drawable and tints it with a color resource; returns null if the drawable cannot be
 * loaded.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

internal fun Context.getTintedDrawable(drawableId: Int, colorId: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableId)?.mutate()?.apply {
        setTint(ContextCompat.getColor(this@getTintedDrawable, colorId))
    }

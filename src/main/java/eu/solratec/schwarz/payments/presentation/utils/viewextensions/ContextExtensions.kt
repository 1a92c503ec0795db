/*
 * Resolves color resources and reads the screen width in pixels from the context's display
 * metrics.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import androidx.core.content.ContextCompat

internal fun Context.getColor(resource: Int) = ContextCompat.getColor(this, resource)

internal fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/*
 * Converts dp to pixels using the system density rather than a context's density. The Int versions
 * truncate: 1.5f at density 3.0 gives 4.5, which becomes 4.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.res.Resources

internal fun Float.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

internal fun Int.intDpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

internal fun Float.dpToPxFloat(): Float = this * Resources.getSystem().displayMetrics.density

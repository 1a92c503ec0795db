package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.util.TypedValue

/**
 * Converts dp to pixels despite the parameter name, truncating. For example, 10 at density 2.75
 * gives 27. Null gives null.
 */
internal fun Context.dpi(pixel: Int?): Int? {
    pixel ?: return null
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel.toFloat(), resources.displayMetrics).toInt()
}

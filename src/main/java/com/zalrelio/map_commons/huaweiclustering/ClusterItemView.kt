/*
 * A text view that always measures square, taking its width for both sides.
 */
package com.zalrelio.map_commons.huaweiclustering

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

internal class ClusterItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Keeps the view square, using the measured width for both sides
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super must run first so that measuredWidth holds this pass's width, which the next line
        // reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = measuredWidth
        // The height spec's result is discarded: a 48x30 measure becomes 48x48.
        setMeasuredDimension(size, size)
    }
}

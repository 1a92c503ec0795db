/*
 * A RecyclerView that reports its measured height to a registered listener after every measure
 * pass.
 */
package com.zalrelio.zalrelio.concessionaire.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class ConcessionairesRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var callbackListener: CustomRecyclerViewListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Because the listener is dropped on detach, it must be set again if the view is
        // reattached.
        callbackListener = null
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The report comes after super, so measuredHeight holds this pass's value.
        super.onMeasure(widthSpec, heightSpec)
        callbackListener?.recyclerViewHeightMeasured(measuredHeight)
    }

    fun setListener(listener: CustomRecyclerViewListener) {
        callbackListener = listener
    }
}

/*
 * Draws a horizontal divider over the suggestions list, below each suggestion row that is directly
 * followed by another suggestion row, by looking up view types in the adapter by position.
 */
package com.zalrelio.marketplace.search.ui.adapter.suggestions

import android.content.Context
import android.graphics.Canvas
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R

@StabilityInferred(parameters = 0)
class SearchSuggestionDividerDecoration(
    context: Context,
    private val adapter: SearchSuggestionsAdapter
) : RecyclerView.ItemDecoration() {

    private val divider = AppCompatResources.getDrawable(context, R.drawable.mp_ic_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        // Stops one short of the last attached child; with zero or one child the range is empty
        // and nothing is drawn.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child)
            if (index != RecyclerView.NO_POSITION && index + 1 < adapter.itemCount) {
                // Type 2 is SuggestionItem; for items Clear, Suggestion, Suggestion, TrendingTerm
                // only position 1 passes, so one divider is drawn.
                val viewType = adapter.getItemViewType(index)
                val nextViewType = adapter.getItemViewType(index + 1)

                // Draw a divider only between two consecutive suggestion items
                if (viewType == 2 && nextViewType == 2) {
                    val dividerLeft = parent.paddingLeft
                    val dividerRight = parent.width - parent.paddingRight
                    val params = child.layoutParams as RecyclerView.LayoutParams

                    // The divider starts at the child's bottom edge plus its bottom margin and is
                    // as tall as the drawable, or zero if it failed to load.
                    val dividerTop = child.bottom + params.bottomMargin
                    val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)

                    divider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                    divider?.draw(c)
                }
            }
        }
    }
}

/*
 * Repositions story items into columns of different heights. After the base grid layout has placed
 * and measured the attached children, each child is moved to column position % spanCount and
 * stacked under the column's current bottom. Its height is computed from the theme's image height
 * plus gap, border, padding and any outside label. Item 0's image height is scaled by
 * heightMultiplier. The per-column bottoms live only in a local array, so they are rebuilt from
 * scratch on every layout pass.
 */
package com.calbedex.android_sdk.ui.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.LabelPosition
import com.calbedex.android_sdk.ui.theme.WidgetTheme

internal class AsymmetricGridLayoutManager(
    context: Context,
    private val widgetTheme: WidgetTheme,
    private val storyProvider: StoryProvider,
    private val heightMultiplier: Float
) : GridLayoutManager(context, widgetTheme.widgetSpanCount) {

    /**
     * The super call must run first because it attaches and measures the children that are then
     * moved. Only children attached at this moment take part, so column heights cover only those
     * items.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (recycler == null) return

        val gap = widgetTheme.itemsGap
        val padding = widgetTheme.storyBorderPadding

        // Running bottom edge of each column, starting at half the gap. With gap 8, the first item
        // in every column starts at y = 4.
        val heights = IntArray(spanCount) {
            gap / 2
        }

        for (i in 0 until childCount) {
            val child: View = getChildAt(i) ?: continue
            val position = getPosition(child)
            // A child with no story at its position is skipped, and its column does not grow.
            val story: StoryWithSeen = storyProvider.getStoryAtIndex(position) ?: continue

            // The first item uses the height multiplier
            val specialFolderMultiplier = when (position) {
                0 -> heightMultiplier
                else -> 1f
            }

            // Get border size
            val borderSize = when {
                story.isSeen -> widgetTheme.itemSeenBorderWidth
                story.isLive -> widgetTheme.itemLiveBorderWidth
                else -> widgetTheme.storyImageBorderSize
            }

            // Get label height
            val labelOffset = when {
                // An outside label reserves its size plus 8 pixels below the image; a label placed
                // inside adds nothing.
                story.isLive -> if (widgetTheme.itemLiveLabelPosition == LabelPosition.OUT) widgetTheme.itemLiveLabelSize + 8 else 0
                story.isNew && widgetTheme.itemNewLabelPosition == LabelPosition.OUT -> widgetTheme.itemNewLabelSize + 8
                else -> 0
            }

            // With gap 8, border 2, padding 3 and no label, this is 8 + (2 + 3) * 2 = 18. An image
            // height of 100 then gives item 0 (multiplier 1.5) a height of 168 and other items
            // 118.
            val additionalSpace = gap + ((borderSize + padding) * 2) + labelOffset
            val itemHeight =
                ((widgetTheme.storyImageHeight * specialFolderMultiplier) + additionalSpace).toInt()
            // Item at position p goes to column p % spanCount. With 2 spans, items 0, 2 and 4 go
            // left and items 1 and 3 go right.
            val spanIndex = position % spanCount
            // The left edge assumes every child has the same decorated width, so the column x is
            // the span index times that width.
            val childLeft = spanIndex * getDecoratedMeasuredWidth(child)
            val childTop = heights[spanIndex]
            heights[spanIndex] += itemHeight

            layoutDecorated(
                child,
                childLeft,
                childTop,
                childLeft + getDecoratedMeasuredWidth(child),
                heights[spanIndex]
            )
        }
    }
}

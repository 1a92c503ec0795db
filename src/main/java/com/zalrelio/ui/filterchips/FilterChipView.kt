/*
 * Hosts a RecyclerView of filter chips. bind builds a new adapter on each call and scrolls to the
 * first preselected chip. getMpChipCoordinates looks up a chip on screen by its tag and reports
 * its centre and size. A callback set through setFilterChipViewListener gets scroll-state changes
 * until the view is detached.
 */
package com.zalrelio.ui.filterchips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.ui.baserecyclerview.initialize
import com.zalrelio.ui.databinding.FilterChipViewBinding

public class FilterChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout on first access.
     */
    private val binding by lazy {
        FilterChipViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var filterChipsViewCallback: FilterChipsViewCallback? = null

    public fun bind(items: List<FilterChipItem>) {
        val adapter = FilterChipAdapter().apply { refreshItems(items) }
        binding.filters.initialize(adapter, dividerItemDecorator = null)
        // With no preselected chip indexOfFirst gives -1, which is coerced to 0, so the list
        // starts at its first item.
        val selectedItemId = items.indexOfFirst {
            it.isCheckedByDefault
        }.coerceAtLeast(0)
        // With 6 chips, index 0 or 5 scrolls plainly, while index 3 is placed 100 pixels from the
        // start, and only when the layout manager is a LinearLayoutManager.
        if (selectedItemId == 0 || selectedItemId == items.size - 1) {
            binding.filters.scrollToPosition(selectedItemId)
        } else {
            (binding.filters.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedItemId, 100)
        }
    }

    public fun getMpChipCoordinates(mpTag: String): ChipScreenLocation {
        // Only attached children are searched, so a chip that was scrolled away and recycled is
        // not found. The tag holds the FilterType set in bindView and is compared through
        // toString.
        val targetChild = binding.filters.children.firstOrNull { it.tag.toString() == mpTag }
        if (targetChild != null) {
            val location = IntArray(2)
            targetChild.getLocationOnScreen(location)

            // Centre point, for example a chip at x=200 with width 80 gives 240.
            val viewMidPointX = location[0] + targetChild.width / 2f
            val viewMidPointY = location[1] + targetChild.height / 2f
            return ChipScreenLocation(
                viewMidPointX,
                viewMidPointY,
                targetChild.width.toFloat(),
                targetChild.height.toFloat(),
            )
        }
        // An all-zero location means no chip matched.
        return ChipScreenLocation(0f, 0f, 0f, 0f)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The scroll listener stays registered but forwards nothing once the callback is cleared.
        filterChipsViewCallback = null
    }

    public fun setFilterChipViewListener(callback: FilterChipsViewCallback) {
        filterChipsViewCallback = callback
        // Removing before adding keeps repeated calls from registering the listener twice.
        binding.filters.removeOnScrollListener(recyclerViewStateCallback)
        binding.filters.addOnScrollListener(recyclerViewStateCallback)
    }

    private val recyclerViewStateCallback = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            filterChipsViewCallback?.recyclerViewStateUpdated(newState)
        }
    }
}

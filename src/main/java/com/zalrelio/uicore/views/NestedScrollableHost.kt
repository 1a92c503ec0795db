package com.zalrelio.uicore.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.absoluteValue

/**
 * Written from the layout and binding that use it (product_detail_upper_view, ProductDetailUpperViewBinding): a frame
 * around a horizontally scrolling child (the detail's image pager) that keeps a horizontal swipe in that child while the
 * child can still scroll, and lets the parent take vertical drags.
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val child = if (childCount > 0) getChildAt(0) else null
        if (child != null) {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = e.x
                    initialY = e.y
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    if (dx.absoluteValue > touchSlop || dy.absoluteValue > touchSlop) {
                        val horizontal = dx.absoluteValue > dy.absoluteValue
                        // Keep the swipe in the child only while it can still scroll that way.
                        parent?.requestDisallowInterceptTouchEvent(
                            horizontal && child.canScrollHorizontally(if (dx > 0) -1 else 1)
                        )
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}

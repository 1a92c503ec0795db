/*
 * Reports which items of a RecyclerView with a LinearLayoutManager are more than a given percent
 * visible across their width. The report comes right away if the list is already laid out,
 * otherwise after its next layout, and again each time scrolling comes to rest.
 * removeOnVisibleItemsChangedListener clears every scroll listener on the list, not only the one
 * added here.
 */
package com.zalrelio.marketplace.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addOnVisibleItemsChangedListener(
    desiredPercentage: Int,
    onChanged: (positions: List<Int>) -> Unit,
) {
    if (isLaidOut) {
        onChanged(
            findVisibleItemPositions(
                this,
                desiredPercentage
            )
        )
    } else {
        val onLayoutChangeListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removed before reporting, so only the first layout triggers a report, and later
                // updates come from the scroll listener.
                view.removeOnLayoutChangeListener(this)
                onChanged(
                    findVisibleItemPositions(
                        this@addOnVisibleItemsChangedListener,
                        desiredPercentage
                    )
                )
            }
        }
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                onChanged(
                    findVisibleItemPositions(
                        this@addOnVisibleItemsChangedListener,
                        desiredPercentage
                    )
                )
            }
        }
    })
}

private fun findVisibleItemPositions(
    recyclerView: RecyclerView,
    desiredMinVisibilityPercentage: Int,
): List<Int> {
    // Any other layout manager, or none, makes this cast throw.
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

    return if (firstVisibleItemPosition != RecyclerView.NO_POSITION
        || lastVisibleItemPosition != RecyclerView.NO_POSITION
    ) {
        mutableListOf<Int>().apply {
            for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                // Positions with no attached view count as 0 and are left out.
                val visibilityPercentage = layoutManager.findViewByPosition(i)?.getVisibilityPercents() ?: 0
                // Strictly greater: with 80, an item that is 80% visible is skipped and one that
                // is 81% visible is kept.
                if (visibilityPercentage > desiredMinVisibilityPercentage) {
                    add(i)
                }
            }
        }
    } else {
        emptyList()
    }
}

fun View.getVisibilityPercents(): Int {
    val rect = Rect()
    getLocalVisibleRect(rect)
    // Uses width only: a 200 px view whose visible rect spans 0 to 150 gives 150*100/200 = 75.
    return ((rect.right - rect.left) * 100) / width
}

fun RecyclerView.removeOnVisibleItemsChangedListener() {
    clearOnScrollListeners()
}

const val RECOMMENDATION_WIDTH_PERCENTAGE = 80

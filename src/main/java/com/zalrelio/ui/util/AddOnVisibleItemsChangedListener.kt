/*
 * Reports which rows of a RecyclerView laid out by a LinearLayoutManager show more than a given
 * share of their area. The extension function scans once the list has a layout, either at once or
 * through a one-shot layout listener, and scans again each time scrolling goes idle.
 * findVisibleItemPositions walks the visible position range and takes each row's share from
 * getVisibilityPercents.
 */
package com.zalrelio.ui.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * As a desiredPercentage, 50 admits only rows that are 51 percent or more visible, since the
 * comparison is strict.
 */
const val VERTICAL_LIST_PERCENTAGE = 50

/**
 * Reports positions more than desiredPercentage visible by area: once after layout,
 * then each time scrolling settles. Each call adds another scroll listener.
 */
fun RecyclerView.addOnVisibleItemsChangedListener(
    desiredPercentage: Int,
    onChanged: (List<Int>) -> Unit
) {
    if (isLaidOut) {
        onChanged.invoke(findVisibleItemPositions(this, desiredPercentage))
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removed before reporting so the callback fires for the first layout only.
                view.removeOnLayoutChangeListener(this)
                onChanged.invoke(findVisibleItemPositions(this@addOnVisibleItemsChangedListener, desiredPercentage))
            }
        })
    }

    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                onChanged.invoke(findVisibleItemPositions(this@addOnVisibleItemsChangedListener, desiredPercentage))
            }
        }
    })
}

private fun findVisibleItemPositions(recyclerView: RecyclerView, desiredPercentage: Int): List<Int>{
    // The cast throws if the list has no LinearLayoutManager.
    val manager = recyclerView.layoutManager as LinearLayoutManager
    val firstVisible = manager.findFirstVisibleItemPosition()
    val lastVisible = manager.findLastVisibleItemPosition()
    if (firstVisible == RecyclerView.NO_POSITION && lastVisible == RecyclerView.NO_POSITION) {
        return listOf()
    }

    val list = mutableListOf<Int>()
    // Partly visible edge rows fall in this range, and a position with no view found counts as 0
    // percent.
    for (position in firstVisible..lastVisible) {
        val view: View? = manager.findViewByPosition(position)
        val visibilityPercents = view?.let { getVisibilityPercents(it) } ?: 0
        if (visibilityPercents > desiredPercentage) {
            list.add(position)
        }
    }
    return list
}

private fun getVisibilityPercents(view: View): Int {
    val percents = 100

    val currentView = Rect()
    // Fills the rect with the visible part of the view, in the view's own coordinates.
    view.getLocalVisibleRect(currentView)

    val width = currentView.right - currentView.left
    val height = currentView.bottom - currentView.top
    // A view without height counts as not visible.
    if (view.height == 0) return 0
    // Visible area over full area. Example: 300 of 600 px high at full width gives 50.
    val visibleArea = (width.toLong() * height * percents / (view.width.toLong() * view.height)).toInt()

    return visibleArea
}

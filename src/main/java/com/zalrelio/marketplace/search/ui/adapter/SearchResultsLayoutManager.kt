/*
 * Lays search results on a two-span grid where each position's view type sets its width. Grid and
 * fashion results take one span, so two share a row; chips, header, loading, list rows and any
 * other type take both spans. For types [CHIPS, GRID, GRID, GRID] the rows are chips, two grids,
 * then one grid.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

private const val GRID_SPAN_COUNT = 1
private const val SPAN_COUNT = 2

class SearchResultsLayoutManager(context: Context, private val adapter: SearchResultAdapter) : GridLayoutManager(context, SPAN_COUNT) {

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    SearchResultsListItem.Types.CHIPS.ordinal -> SPAN_COUNT
                    SearchResultsListItem.Types.PRODUCT_HEADER.ordinal -> SPAN_COUNT
                    SearchResultsListItem.Types.LOADING.ordinal -> SPAN_COUNT
                    SearchResultsListItem.Types.RESULT_LIST.ordinal -> SPAN_COUNT

                    SearchResultsListItem.Types.RESULT_GRID.ordinal -> GRID_SPAN_COUNT
                    SearchResultsListItem.Types.RESULT_FASHION.ordinal -> GRID_SPAN_COUNT

                    else -> SPAN_COUNT
                }
            }
        }
    }
}

package com.zalrelio.marketplace.util

import androidx.appcompat.widget.SearchView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop

/**
 * Hands the search view's submits and edits to [queryTextListener] and returns the edited texts
 * as a flow (for debouncing).
 */
fun SearchView.onQueryTextChange(queryTextListener: QueryTextListener): Flow<String> {
    val texts = MutableStateFlow(query.toString())
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            queryTextListener.onQueryTextSubmit(query)
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            queryTextListener.onQueryTextChange(newText)
            texts.value = newText
            return true
        }
    })
    return texts.drop(1)
}

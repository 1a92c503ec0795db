/*
 * Embeds an XML SearchView in Compose as a tap target that hands every interaction to onClick.
 * Direct clicks, taps on the search icon and the query field gaining focus all lead to
 * performClick. Typing is never handled in place.
 */
package com.zalrelio.marketplace.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding

import androidx.appcompat.widget.SearchView
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.databinding.CompoundViewNonfocusableSearchBinding

@Composable
fun NonFocusableSearchView(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(color = Color.White)
            .padding(SEARCH_VIEW_PADDING_DP.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // This block runs on inflation and on each recomposition. It re-registers the listeners,
        // so they call the latest onClick.
        AndroidViewBinding(CompoundViewNonfocusableSearchBinding::inflate) {
            val searchView: SearchView = searchView
            searchView.setOnClickListener {
                onClick()
            }
            // Routing the search-icon tap through performClick reuses the single click listener
            // above.
            searchView.setOnSearchClickListener {
                searchView.performClick()
            }
            // On focus, the view first switches to the selected border background and then
            // forwards as a click. Losing focus does nothing here.
            searchView.setOnQueryTextFocusChangeListener { _, queryTextFocused ->
                if (queryTextFocused) {
                    searchView.setBackgroundResource(R.drawable.mp_search_view_border_background_selected)
                    searchView.performClick()
                }
            }
        }
    }
}

private const val SEARCH_VIEW_PADDING_DP = 16

/*
 * Stores each emitted zip code in the view model state and resets offset to 0, so results start
 * again from the first item.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.util.update
import kotlinx.coroutines.flow.FlowCollector

internal class ZipCodeCollector(
    private val viewModel: SearchResultsViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel._state.update { it.copy(zipCode = value, offset = 0) }
    }
}

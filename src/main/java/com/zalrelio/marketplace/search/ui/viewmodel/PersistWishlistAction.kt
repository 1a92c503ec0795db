/*
 * Wraps PersistWishlistEffect in a coroutine launched on viewModelScope, so it can be called as a
 * plain no-argument function.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PersistWishlistAction(private val viewModel: SearchResultsViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.run {
            viewModelScope.launch {
                PersistWishlistEffect(this@run)()
            }
        }
    }
}

/*
 * The call suspends until _effects accepts the effect, so it must run inside a coroutine, as
 * PersistWishlistAction does.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

/**
 * Emits the add-to-wishlist error effect.
 */
internal class PersistWishlistEffect(private val viewModel: SearchResultsViewModel) {
    suspend operator fun invoke() {
        viewModel.run {
            _effects.emit(SearchResultsEffect.AddToWishlistError)
        }
    }
}

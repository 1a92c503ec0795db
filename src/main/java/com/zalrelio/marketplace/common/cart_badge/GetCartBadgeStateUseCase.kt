package com.zalrelio.marketplace.common.cart_badge

import com.zalrelio.marketplace.cart.domain.GetCartCountUseCase
import com.zalrelio.ui.imageViewWithBadge.BadgeState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Maps cart count into a [BadgeState] state flow.
 *
 * @param getCartCountUseCase provides the cart count flow
 * @param coroutineScope used for conversion of flow into state flow
 */
class GetCartBadgeStateUseCase(
    private val getCartCountUseCase: GetCartCountUseCase,
    private val coroutineScope: CoroutineScope,
) : () -> StateFlow<BadgeState> {

    /**
     * Each call starts a new eager collection in the scope, so repeated calls create parallel
     * upstream subscriptions that live until the scope is cancelled.
     */
    override fun invoke(): StateFlow<BadgeState> =
        getCartCountUseCase.invoke().map { cartCount ->
            BadgeState(cartCount)
        }.stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = BadgeState(DEFAULT_COUNT)
        )

    companion object {
        // Zero count is shown until the first cart count arrives.
        private const val DEFAULT_COUNT = 0
    }
}

package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.BannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import javax.inject.Inject

/**
 * Banners that come from the stored cart itself: ItemRemoved whenever it holds fewer pieces than
 * before (the added banner is raised by the scan that added the item).
 */
class ObserveBannerStateUseCase @Inject constructor(
    private val getCartUseCase: GetCartUseCase,
) {
    operator fun invoke(): Flow<BannerState> =
        getCartUseCase()
            .filterNotNull()
            .scan(Pair<Int?, Int?>(null, null)) { (_, previous), cart -> previous to cart.items.sumOf { it.quantity } }
            .mapNotNull { (previous, current) ->
                if (previous != null && current != null && current < previous) BannerState.ItemRemoved else null
            }
}

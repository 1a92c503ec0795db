package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.model.Item
import javax.inject.Inject

/**
 * Which cart row is expanded after the items changed: a newly added item is expanded; otherwise
 * the expanded item stays expanded while it is in the cart, and none is when it is gone.
 */
class GetNextExpandedItemIdUseCase @Inject constructor() {
    operator fun invoke(prevItems: List<Item>, nextItems: List<Item>, currentlyExpandedId: Long?): Long? {
        val previousIds = prevItems.map { it.id }.toSet()
        nextItems.firstOrNull { it.id !in previousIds }?.let { return it.id }
        return currentlyExpandedId?.takeIf { id -> nextItems.any { it.id == id } }
    }
}

/*
 * Models the content of the cart's bottom sheet as a closed set of cases, where None means no
 * content and each other case carries the data its sheet needs: crates, multipack choices, one
 * item, or crate counts.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.cart.model.MultipackChoice
import com.elviren.selfscan.shared.crate.model.Crate

sealed class BottomSheetContentState {

    data object None : BottomSheetContentState()

    data class Crates(val crates: List<Crate>) : BottomSheetContentState()

    data class Multipack(val choices: List<MultipackChoice>) : BottomSheetContentState()

    data class Quantity(val item: Item) : BottomSheetContentState()

    /**
     * Holds the current crate quantity together with its maximum, both as plain Ints.
     */
    data class CrateQuantity(
        val currentCrateQuantity: Int,
        val maxQuantity: Int
    ) : BottomSheetContentState()

}

/*
 * Hides the held bottom sheet after a selection; being suspend, it must run in a coroutine.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.components.BottomSheetState

class HideBottomSheetAfterSelect(private val bottomSheetState: BottomSheetState) {
    suspend operator fun invoke() {
        bottomSheetState.hide()
    }
}

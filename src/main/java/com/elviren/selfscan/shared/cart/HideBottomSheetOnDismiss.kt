/*
 * Hides the held bottom sheet when dismissed; being suspend, it must run in a coroutine.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.components.BottomSheetState

class HideBottomSheetOnDismiss(private val bottomSheetState: BottomSheetState) {
    suspend operator fun invoke() {
        bottomSheetState.hide()
    }
}

/*
 * Wraps a Material3 scaffold state and forwards to its sheet state; hide and show suspend, so they
 * need a coroutine, and show expands the sheet fully.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.elviren.selfscan.shared.cart.components

import androidx.compose.material3.BottomSheetScaffoldState

data class BottomSheetState(val scaffoldState: BottomSheetScaffoldState) {
    @Suppress("unused")
    suspend fun hide() = scaffoldState.bottomSheetState.hide()

    @Suppress("unused")
    val isVisible: Boolean
        get() = scaffoldState.bottomSheetState.isVisible

    @Suppress("unused")
    suspend fun show() = scaffoldState.bottomSheetState.expand()
}

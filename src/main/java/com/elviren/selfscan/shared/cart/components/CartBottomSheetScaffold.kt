/*
 * Wraps the Material 3 bottom sheet scaffold so a cart screen shows its sheet above the main
 * content, with a fading dimmed layer over that content while the sheet is visible. The caller
 * builds a BottomSheetState with rememberBottomSheetState and passes it in: its scaffold state
 * drives the sheet, and its isVisible flag drives the overlay. Dragging is turned off, so the
 * sheet opens and closes only through that state.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CartBottomSheetScaffold(
    state: BottomSheetState,
    onDismissRequest: () -> Unit,
    sheetContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val sheetScaffoldState = state.scaffoldState

    // With no drag handle and swiping disabled, the user cannot pull the sheet shut. A tap on the
    // overlay only reports through onDismissRequest, so the caller must hide the sheet itself.
    BottomSheetScaffold(
        sheetContent = { sheetContent.invoke() },
        scaffoldState = sheetScaffoldState,
        sheetShadowElevation = 8.dp,
        sheetDragHandle = null,
        sheetSwipeEnabled = false,
        containerColor = LocalSelfscanColors.current.containerColor,
        content = { _ ->
            Box(
                modifier = Modifier
            ) {
                // The content is drawn first, so the overlay placed after it in the same Box lies
                // on top and catches taps; the scaffold's padding values are ignored.
                content.invoke()

                // Dimmed overlay over the content while the sheet is shown; tapping it dismisses
                AnimatedVisibility(
                    visible = state.isVisible,
                    enter = fadeIn(tween(300)),
                    exit = fadeOut(tween(300))
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LocalSelfscanColors.current.blurColor)
                            .clickable(onClick = {
                                onDismissRequest.invoke()
                            })
                    )
                }
            }
        }
    )
}

@ExperimentalMaterial3Api
@Composable
internal fun rememberBottomSheetState(
    value: SheetValue = SheetValue.Hidden,
    skipHiddenState: Boolean = false
): BottomSheetState {
    val sheetState = rememberStandardBottomSheetState(
        initialValue = value,
        skipHiddenState = skipHiddenState
    )

    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)

    // Created once with no keys, so it keeps the first scaffold state. That state is itself
    // remembered, so recompositions hand back the same object anyway.
    return remember { BottomSheetState(scaffoldState) }
}

package com.zalrelio.ui.composeutils

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** The app's font families under the names some screens use. */
val ZalrelioFontFamily = zalrelioFontFamily

val RobotoFontFamily = robotoFontFamily

val sfProFontFamily = SFProFontFamily

/** Previews a composable in both states of a flag. */
class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(true, false)
}

/** Tells onEvent each lifecycle event of the screen the composable is on, while it is composed. */
@Composable
fun ComposableLifeCycleListener(onEvent: (Lifecycle.Event) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event -> currentOnEvent.value(event) }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** Calls onShown each time the element comes fully into the window. */
fun Modifier.onShown(onShown: () -> Unit): Modifier = onVerticalShown(false, onShown)

/** Tells onChanged whether at least half of the element's height is inside the window, each time that changes. */
fun Modifier.onHalfVisibilityChanged(onChanged: (Boolean) -> Unit): Modifier = composed {
    val view: View = LocalView.current
    val last = remember { arrayOfNulls<Boolean>(1) }
    onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        val height = coordinates.size.height
        val visibleHeight = (minOf(bounds.bottom, view.height.toFloat()) - maxOf(bounds.top, 0f)).coerceAtLeast(0f)
        val halfVisible = height > 0 && visibleHeight * 2 >= height
        if (last[0] != halfVisible) {
            last[0] = halfVisible
            onChanged(halfVisible)
        }
    }
}

/*
 * Turns a press-and-hold into a confirmation. The pressed state drives a 0-to-1 progress fill,
 * which CheckMarkWithProgress draws. Holding for the full duration calls onConfirm. Releasing
 * early rewinds the fill.
 */
package com.zalrelio.kscan.ui.checkout.holdtoconfirmbutton

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.concurrent.CancellationException

@Composable
fun HoldToConfirmButton(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    durationMillis: Long = 3000L,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val progress = remember { Animatable(0f) }

    // Keyed on isPressed, so each press or release cancels the running coroutine. A release
    // mid-fill makes animateTo throw, which the catch absorbs.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            try {
                // The tween always lasts durationMillis, even when progress is partway.
                // Re-pressing at 0.4 still takes 3000 ms to reach 1.
                progress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = durationMillis.toInt(),
                        easing = LinearEasing
                    )
                )
                onConfirm()
            } catch (e: CancellationException) {
                // Released before the hold completed: nothing is confirmed.
            }
        } else {
            progress.animateTo(0f, animationSpec = tween(300))
        }
    }

    CheckMarkWithProgress(progress.value, interactionSource, modifier.padding(12.dp))
}

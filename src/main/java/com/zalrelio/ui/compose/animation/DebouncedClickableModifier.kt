package com.zalrelio.ui.compose.animation

import androidx.compose.foundation.clickable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

/**
 * This is a wrapper of Modifier.clickable with the ability to disable click-spamming
 * Click will be only triggered after a fixed interval is reached
 *
 * @property enabled [Boolean] Whether the click is enabled.
 * @property onClickLabel [String] Optional label for the interaction.
 * @property role [Role] Optional role for the interaction.
 * @property clickingInterval [Long] Timeframe when the click should be allowed again
 * @property onClick [Function0] Function to be called when pressed
 */
fun Modifier.debouncedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    clickingInterval: Long = CLICKING_INTERVAL,
    onClick: () -> Unit,
): Modifier =
    composed {
        // Time of the last accepted click in ms; starting at 0 lets the first click through.
        val modifierState = remember { mutableLongStateOf(0L) }
        // Rebuilt when onClick or the interval changes, but the stored time is kept, so the window
        // still holds.
        val onClickModified =
            remember(clickingInterval, onClick) {
                {
                    val currentTime = System.currentTimeMillis()
                    // With the default 300 ms and a last click at 1000, a click at 1250 is dropped
                    // and one at 1300 passes.
                    if (currentTime - modifierState.longValue >= clickingInterval) {
                        // Stamped before onClick runs, so the window applies even if onClick
                        // throws.
                        modifierState.longValue = currentTime
                        onClick()
                    }
                }
            }

        clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClickModified,
        )
    }

private const val CLICKING_INTERVAL = 300L

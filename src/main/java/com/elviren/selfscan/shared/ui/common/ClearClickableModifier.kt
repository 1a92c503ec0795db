/*
 * Adds a tap handler with no visual press feedback, exposed to accessibility services as a button.
 */
package com.elviren.selfscan.shared.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.clearClickable(
    onClick: () -> Unit,
): Modifier = composed {
    // composed lets remember keep one interaction source per use site across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    clickable(
        interactionSource = interactionSource,
        indication = null,
        role = Role.Button,
        onClick = onClick
    )
}

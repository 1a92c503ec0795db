/*
 * Holds a fixed frame range so the instance can be called as a composable, passing that range to
 * SurpriseBoxAnimationView with iterations set to Int.MAX_VALUE.
 */
package com.zalrelio.crmgames.ui.dailysurprises

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// shows the surprise box animation between the given frames
class BoxAnimationContent(private val minFrame: Int, private val maxFrame: Int) {
    @Composable
    operator fun invoke() {
        SurpriseBoxAnimationView(
            modifier = Modifier,
            minFrame = minFrame,
            maxFrame = maxFrame,
            iterations = Int.MAX_VALUE,
            minFrameConst = 121
        )
    }
}

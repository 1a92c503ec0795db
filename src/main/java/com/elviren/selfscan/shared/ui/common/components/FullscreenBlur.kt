/*
 * Covers all available space with the scheme's blur color, centers optional content on it, and
 * runs onClickAction when the covered area is tapped.
 */
package com.elviren.selfscan.shared.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors

@Composable
fun FullscreenBlur(
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit = {}
){

    Box(
        modifier = modifier
            .testTag("blur")
            .fillMaxSize()
            .background(LocalSelfscanColors.current.blurColor)
            .clickable(onClick = onClickAction),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

package com.elviren.selfscan.shared.ui.common.drawables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * ExchangeableDrawableScreen is a screen which grants access to the [DrawableManager]'s getter
 */
val LocalDrawables = staticCompositionLocalOf<DrawableManager> { DrawableManagerImpl() }

/**
 * Wraps the [content] in a [CompositionLocalProvider] and provides [drawableManager] as an Instance
 * to the [LocalDrawables]
 */
@Composable
fun ExchangeableDrawableScreen(
    drawableManager: DrawableManager,
    content: @Composable () -> Unit,
) = CompositionLocalProvider(
    LocalDrawables provides drawableManager,
    content = content,
)

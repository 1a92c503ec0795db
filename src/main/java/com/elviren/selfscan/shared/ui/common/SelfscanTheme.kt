/*
 * Wraps content in MaterialTheme, with background and surface recolored to the container color
 * from the composition local.
 */
package com.elviren.selfscan.shared.ui.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.valentinilk.shimmer.Shimmer

/**
 * These are static locals, so providing a new value recomposes the whole subtree. Without a
 * provider, readers get these defaults.
 */
val LocalSelfscanColors = staticCompositionLocalOf { SelfscanColors() }
val LocalSelfscanTextStyles = staticCompositionLocalOf { SelfscanTextStyles() }
/**
 * Without a provider this is null, so readers must handle null.
 */
val LocalShimmer = compositionLocalOf<Shimmer?> { null }

@Composable
fun SelfscanTheme(content: @Composable () -> Unit) {
	val scheme = zalrelioLightScheme
	// Read from an ancestor provider, since SelfscanTheme does not provide it itself.
	val containerColor = LocalSelfscanColors.current.containerColor

	MaterialTheme(colorScheme = scheme.copy(background = containerColor, surface = containerColor), content = content)
}

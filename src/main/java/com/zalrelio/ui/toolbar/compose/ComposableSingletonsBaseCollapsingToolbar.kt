/*
 * Keeps one no-op composable lambda in an object, so each read shares one instance.
 */
package com.zalrelio.ui.toolbar.compose

import androidx.compose.runtime.Composable

@Suppress("KotlinClassName")
internal object ComposableSingletonsBaseCollapsingToolbar {
  val `lambda-1`: @Composable () -> Unit = {
    Unit
  }
}

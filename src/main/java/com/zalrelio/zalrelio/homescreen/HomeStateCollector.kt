/*
 * Collects HomeV2State values and replaces the ComposeView's whole content on each one, rebuilding
 * the HomeThemeContent tree around the newest state.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class HomeStateCollector(
    private val composeView: ComposeView,
    private val fragment: HomeFragment,
    private val repeatOnLifecycleScope: CoroutineScope,
) : FlowCollector<HomeV2State> {
    override suspend fun emit(value: HomeV2State) {
        composeView.setContent {
            HomeThemeContent(fragment, value).invoke()
        }
    }
}

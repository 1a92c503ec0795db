/*
 * Renders each emitted home state by passing a new HomeFragmentCompose for that state to the
 * ComposeView's setContent, so the screen shows the latest emission.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class HomeFragmentStateCollector(
    private val scope: CoroutineScope,
    private val view: ComposeView,
    private val fragment: HomeFragment
) : FlowCollector<HomeV2State> {
    override suspend fun emit(teaser: HomeV2State) {
        val activeTeaser = teaser
        this.view.setContent { HomeFragmentCompose(this.fragment, activeTeaser).Content() }
    }
}

/*
 * Wraps one home state in a MaterialTheme and hands it to the fragment's HomeContent for
 * rendering.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class HomeFragmentCompose(
    private val fragment: HomeFragment,
    private val activeTeaser: HomeV2State
) {
    @Composable
    fun Content() {
        MaterialTheme {
            fragment.HomeContent(activeTeaser)
        }
    }
}

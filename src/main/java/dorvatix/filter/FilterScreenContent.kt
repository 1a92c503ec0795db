/*
 * Renders the filter screen for a fragment as a white Scaffold whose only content is
 * FiltersScreen, driven by the fragment's filterViewModel.
 */
package dorvatix.filter

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import dorvatix.theme.EsdkColors

class FilterScreenContent(
    private val fragment: FilterFragment,
) {

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        Scaffold(
            modifier = Modifier.semantics { this.testTagsAsResourceId = true },
            backgroundColor = EsdkColors.white,
            content = {
                FiltersScreen(fragment.filterViewModel)
            },
        )
    }
}

package dorvatix.filter

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import dorvatix.theme.ColorPalette

/**
 * Short Description:
 *     Lambda replacement that wraps [FiltersScreen] inside a styled [Scaffold].
 *
 * Description:
 *     Renders the [FiltersScreen] composable with the fragment's
 *     [FilterViewModel].
 *
 * @param fragment The owning [FiltersFragment].
 */
internal class FiltersScaffoldLambda(
    private val fragment: FiltersFragment
) {

    /**
     * Operation: invoke
     *
     * Short Description:
     *     Composes the filter screen inside a [Scaffold].
     *
     * Description:
     *     Builds a [Scaffold] with a semantics modifier and the palette background
     *     color, and renders the [FiltersScreen] composable backed by the
     *     fragment's [FilterViewModel].
     */
    @Composable
    operator fun invoke() {
        // The semantics flag exposes test tags as resource ids so UI automation can find
        // composables by tag. The padding values are not applied, so the screen draws under any
        // scaffold bars.
        Scaffold(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true },
            backgroundColor = ColorPalette.pureWhite
        ) { paddingValues ->
            FiltersScreen(fragment.filterViewModel)
        }
    }
}

/*
 * Callable that re-runs LoadingTextChip with the captured modifier, selection and label when
 * Compose recomposes it.
 */
package dorvatix.chargermap

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ChargerChipWrapper(
    private val modifier: Modifier,
    private val selected: Boolean,
    private val label: String?,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 1 on the captured flags before passing them through updateChangedFlags.
        LoadingTextChip(modifier, selected, label, composer, updateChangedFlags(changedFlags or 1))
    }
}

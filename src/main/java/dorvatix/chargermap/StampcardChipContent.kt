/*
 * Renders a stampcard chip with the given label and the stampcard vector icon, and its clicks go
 * to the presenter's stampcard handler.
 */
package dorvatix.chargermap

import dorvatix.chargers.ChargersFragment
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.emobility.AppIcons

@Composable
fun StampcardChipContent(
    label: String,
    viewModel: ChargersFragment,
) {
    val stampcardIcon = ImageVector.vectorResource(AppIcons.stampcardIcon)
    // requiredHeight forces the chip to exactly 32 dp, even when the parent's constraints would
    // allow a different height.
    val stampcardModifier = Modifier.requiredHeight(32.dp)
    IconChip(
        {
            viewModel.presenter.onStampcardClicked()
        },
        label,
        stampcardModifier,
        stampcardIcon,
        false
    )
}

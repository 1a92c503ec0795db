/*
 * Draws the stamp card screen's flat white top bar. It shows state.title and has a back button
 * that calls state.onClickBackButton, with the button's icon taken from
 * StampcardSingletons.iconLambda.
 */
package dorvatix.stampcard

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import dorvatix.font.AppTheme

class StampcardTopBarLambda(
    private val state: StampcardData
) {
    @Composable
    operator fun invoke() {
        // Elevation 0.dp removes the bar's shadow. The back button carries a fixed test tag so UI
        // tests can find it.
        TopAppBar(
            title = {
                Text(
                    text = state.title,
                    style = AppTheme.typography.h6
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = { state.onClickBackButton() },
                    modifier =
                        Modifier.testTag("emobility_stampcard_close_button"),
                    content = StampcardSingletons.iconLambda
                )
            },
            backgroundColor = Color.White,
            elevation = 0.dp,
        )
    }
}

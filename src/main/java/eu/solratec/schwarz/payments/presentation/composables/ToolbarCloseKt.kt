/*
 * Shows a white top app bar with no shadow whose navigation button calls the given close callback;
 * the title and icon come from StampcardActions.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun toolbarClose(onCloseClickListener: () -> Unit) {
    TopAppBar(title = {
        StampcardActions.ct()
    }, navigationIcon = {
        IconButton(onClick = { onCloseClickListener() }) {
            StampcardActions.ci()
        }
    }, backgroundColor = Color.White, elevation = 0.dp)
}

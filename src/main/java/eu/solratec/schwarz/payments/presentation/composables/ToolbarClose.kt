/*
 * Draws a flat white top bar with an empty title whose only control is a close icon that calls the
 * caller's listener on each click.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ToolbarClose(onCloseClickListener: () -> Unit) {
    // The status-bar inset padding keeps the bar below the system status bar when content is drawn
    // edge to edge, and elevation 0 removes its shadow.
    TopAppBar(
        title = {},
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars),
        navigationIcon = {
            IconButton(onClick = { onCloseClickListener() }) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                )
            }
        },
        backgroundColor = Color.White,
        elevation = 0.dp,
    )
}

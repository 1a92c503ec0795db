/*
 * Draws a centred title bar for a bottom sheet on a Material TopAppBar, with a tinted navigation
 * icon on the left and optional caller-supplied actions on the right. Both side slots are wrapped
 * in boxes of the same fixed size, so the full-width title stays centred whatever the slots hold.
 */
package eu.solratec.schwarz.payments.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.Drawables

@Composable
fun BottomSheetTopBar(
    title: String,
    color: Color = MaterialTheme.colors.primary,
    actions: (@Composable () -> Unit)? = null,
    onNavigationClick: (() -> Unit)?
) {
    // Shared by both side slots so left and right each reserve the same 70 by 50 dp area; the
    // white background fills that area.
    val sideSpacingModifier = Modifier
        .width(70.dp)
        .height(50.dp)
        .background(Color.White)

    TopAppBar(
        title = {
            Text(
                text = title,
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = titleStyle()
            )
        },
        navigationIcon = {
            Box(modifier = sideSpacingModifier, contentAlignment = Alignment.CenterStart) {
                // A null onNavigationClick disables the button, so the icon still shows but taps
                // do nothing.
                IconButton(
                    onClick = { onNavigationClick?.invoke() },
                    enabled = onNavigationClick != null
                ) {
                    // The tint follows the color parameter, which defaults to the theme primary;
                    // the empty content description gives the icon no spoken label.
                    Icon(
                        painter = painterResource(Drawables.navigation_icon),
                        contentDescription = "",
                        tint = color
                    )
                }
            }
        },
        actions = {
            Box(modifier = sideSpacingModifier, contentAlignment = Alignment.Center) {
                // With actions null the box stays empty but still takes its 70 dp width, balancing
                // the navigation slot so the title does not shift.
                actions?.invoke()

            }
        },
        elevation = 0.dp,
        backgroundColor = MaterialTheme.colors.surface
    )
}

/*
 * Builds a flat top bar for a bottom sheet, with a centered title between a back button on the
 * left and an optional action slot on the right. Both side slots use the same fixed 70 by 50 dp
 * white box, so the title keeps equal space on each side even when a slot is empty.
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
import eu.solratec.schwarz.payments.R

@Composable
internal fun BottomSheetTopBar(title: String, color: Color = MaterialTheme.colors.primary, actions: @Composable (() -> Unit)? = null, onBackClick: (() -> Unit)?) {
    val boxModifier = Modifier
        .width(70.dp)
        .height(50.dp)
        .background(Color.White)
    TopAppBar(
        title = {
            Text(
                title,
                modifier = Modifier.Companion.fillMaxWidth(),
                textAlign = TextAlign.Companion.Center,
                style = h3TitleStyle(),
            )
        },
        navigationIcon = {
            Box(modifier = boxModifier, contentAlignment = Alignment.Companion.CenterStart) {
                // With a null onBackClick the button is disabled but still drawn, so the safe call
                // inside the lambda does nothing. The icon takes the color parameter, which
                // defaults to the theme's primary color.
                IconButton(enabled = onBackClick != null, onClick = { onBackClick?.invoke() }) { Icon(painterResource(R.drawable.ic_back), contentDescription = "", tint = color) }
            }
        },
        actions = {
            Box(modifier = boxModifier, contentAlignment = Alignment.Companion.Center) {
                // With no actions the box stays empty but still takes its width, balancing the
                // navigation box.
                actions?.invoke()
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp,
    )
}

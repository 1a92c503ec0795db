/*
 * Shows a full-screen placeholder for a lost connection, with an image, a title, a description and
 * one action button, plus a back arrow at the top. The caller supplies both callbacks: the button
 * runs onClick and the arrow runs onClickBack. All visible text is looked up by key through
 * getString.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.presentation.composables.PlaceHolderScreen
import eu.solratec.schwarz.payments.presentation.composables.literals.getString

@Composable
internal fun ConnectionErrorScreen(
    onClick: () -> Unit,
    onClickBack: () -> Unit,
) {
    // The Box layers its children, so the app bar can sit over the centered placeholder.
    // statusBarsPadding keeps both below the status bar, and the outer test tag lets tests find
    // the whole screen.
    Box(
        modifier = Modifier
            .testTag("connection_error_screen")
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        PlaceHolderScreen(
            image = painterResource(id = R.drawable.connection_error_placeholder),
            title = getString("schwarzpay_noconnectionerrorplaceholder_title"),
            description = getString("schwarzpay_noconnectionerrorplaceholder_text"),
            action = {
                Action(
                    text = getString("schwarzpay_noconnectionerrorplaceholder_positivebutton"),
                    onClick = onClick,
                    modifier = Modifier
                        .semantics {
                            // This tag is set inside a semantics block on the button itself. It is
                            // separate from the screen-level tag, so tests can target the button
                            // alone.
                            testTag = "connectionErrorButton"
                        }
                        .fillMaxWidth()
                )
            }
        )

        // It is declared after the placeholder, so it draws on top of it. align(TopStart)
        // overrides the Box's center alignment for this child only. With an empty title, a white
        // background and zero elevation, only the arrow is visible on a plain strip.
        TopAppBar(
            title = {},
            modifier = Modifier
                .align(Alignment.TopStart),
            navigationIcon = {
                IconButton(
                    onClick = { onClickBack() }
                ) {
                    // The content description gives screen readers a label for the icon-only
                    // button.
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = getString("schwarzpay_component_icon_backbutton")
                    )
                }
            },
            backgroundColor = Color.White,
            elevation = 0.dp
        )
    }
}

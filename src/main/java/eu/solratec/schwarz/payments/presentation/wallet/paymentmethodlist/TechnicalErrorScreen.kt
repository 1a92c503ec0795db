/*
 * Shows a full-screen technical error placeholder with an action button and a back arrow. A Box
 * fills the screen, centres the placeholder and overlays a flat top app bar in its top-left
 * corner. The two callbacks come from the caller, one for the action button and one for the back
 * arrow.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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

/**
 * The screen holds no state and only forwards clicks, so what the button and the back arrow do is
 * decided entirely by the caller's onClick and onClickBack.
 */
@Composable
internal fun TechnicalErrorScreen(
    onClick: () -> Unit,
    onClickBack: () -> Unit,
) {
    // statusBarsPadding keeps both children below the system status bar, and the test tag lets UI
    // tests find the whole screen.
    Box(
        modifier = Modifier
            .testTag("technical_error_screen")
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        PlaceHolderScreen(
            image = painterResource(R.drawable.technical_error_placeholder),
            title = getString("schwarzpay_technicalerrorplaceholder_title"),
            description = getString("schwarzpay_technicalerrorplaceholder_text"),
            action = {
                Action(
                    text = getString("schwarzpay_technicalerrorplaceholder_postivebutton"),
                    onClick = onClick,
                    modifier = Modifier
                        .semantics {
                            testTag = "connectionErrorButton"
                        }
                        .fillMaxWidth()
                )
            }
        )
        // Declared after the placeholder so the Box draws it on top; the white background, zero
        // elevation and empty title give a flat bar that only holds the back button.
        TopAppBar(
            title = {},
            modifier = Modifier.align(Alignment.TopStart),
            navigationIcon = {
                IconButton(
                    onClick = { onClickBack() },
                    content = {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = getString("schwarzpay_component_icon_backbutton"),
                        )
                    }
                )
            },
            backgroundColor = Color.White,
            elevation = 0.dp,
        )
    }
}

/*
 * Builds a full-screen Compose reminder screen with a toolbar and a scrollable body holding an
 * image, a description, a primary button and a text button. It keeps no state of its own beyond
 * the remembered scroll position. Every tap goes to one of the four caller-supplied lambdas. The
 * scroll state decides whether the buttons are pushed to the bottom or follow the text with a
 * fixed gap. A preview renders the screen with no-op callbacks.
 */
package com.zalrelio.mss.ui.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.mss.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.helpicon.HelpIconView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

/**
 * The opt-in is required because testTagsAsResourceId is marked with ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MSSTermsAndConditionsReminderView(
    onBackClick: () -> Unit,
    onHelpOverlayIconClick: () -> Unit,
    onStartScanningClick: () -> Unit,
    onViewAgainClick: () -> Unit
) {
    // The scroll state is remembered across recompositions and is read later to choose which
    // spacer to draw.
    val verticalScrollState = rememberScrollState()

    MaterialTheme() {
        // statusBarsPadding keeps the content below the system status bar. testTagsAsResourceId
        // exposes test tags as resource ids to UI automation tools.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .semantics { testTagsAsResourceId = true }
        ) {
            // The back action is wrapped in a new lambda, while the help icon receives its
            // callback directly.
            ComposableToolbar(
                toolbarData = ComposableToolbarData(toolbarText = stringResource(R.string.mss_tnc_reminder_title)),
                onBackClick = { onBackClick.invoke() },
                actions = {
                    HelpIconView(onClick = onHelpOverlayIconClick)
                }
            )

            // weight(1f) gives this column the height left below the toolbar, which bounds the
            // area that verticalScroll can scroll.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(verticalScrollState)
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    modifier = Modifier
                        .padding(top = 48.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(id = R.drawable.ic_mss_tnc_reminder_logo),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier
                        .padding(start = 32.dp, end = 32.dp, top = 40.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.mss_tnc_reminder_desc),
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )
                // Both flags are read during composition, and a change in them triggers
                // recomposition. While neither direction can scroll, the weighted spacer is drawn.
                // Once content overflows, the padded spacer is used instead; padding(16.dp) on an
                // empty Spacer yields a 32dp by 32dp gap (16dp on each side).
                if (!verticalScrollState.canScrollBackward && !verticalScrollState.canScrollForward) {
                    Spacer(modifier = Modifier.weight(1f))
                } else {
                    //add some padding if the text is too long and scrolling is enabled
                    Spacer(modifier = Modifier.padding(16.dp))
                }
                // padding(54.dp, 0.dp, 54.dp, 16.dp) maps to start, top, end and bottom, leaving
                // 16dp between this button and the text button.
                ZalrelioPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(54.dp, 0.dp, 54.dp, 16.dp)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.mss_tnc_reminder_start_scanning),
                    onClick = { onStartScanningClick() }
                )
                // The content colour comes from the same grey resource as the description. The
                // 24dp bottom padding separates the last button from the screen edge.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(54.dp, 0.dp, 54.dp, 24.dp)
                        .align(Alignment.CenterHorizontally),
                    onClick = { onViewAgainClick() },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = colorResource(R.color.kis_secondary_dark_grey)
                    ),
                    content = {
                        Text(
                            text = stringResource(R.string.mss_tnc_reminder_view_again),
                            textAlign = TextAlign.Start,
                            fontFamily = robotoFontFamily
                        )
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun MSSTermsAndConditionsReminderPreview() {
    // The four empty lambdas map in order to back, help, start scanning and view again.
    MSSTermsAndConditionsReminderView(
        {}, {},
        {}, {}
    )
}

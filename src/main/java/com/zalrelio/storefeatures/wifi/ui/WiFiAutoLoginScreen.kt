/*
 * Builds the Wi-Fi auto-login screen in Jetpack Compose. It shows a header image, three numbered
 * connection steps, a disclaimer with one link, an auto-login switch and a button that opens Wi-Fi
 * settings. WifiAutoLoginScreen collects the view model's UI state with lifecycle awareness and
 * passes it down as plain values and callbacks to WifiAutoLoginScreenContent, which holds only
 * scroll-related state. User actions go back out only through those lambdas: back, open settings,
 * terms click and switch change. Step pairs a CircularText number badge with its text, and
 * HowToConnectSection stacks three Steps under a heading.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zalrelio.storefeatures.wifi.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser as hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zalrelio.storefeatures.wifi.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.textwithlinks.TextWithLinksView
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData

import kotlin.math.abs

/**
 * Draws the number in white bold text on a red circle. It uses a custom Layout rather than a plain
 * background so the bounds can be forced square, since CircleShape drawn on a non-square box
 * becomes a pill shape. The digit text is hidden from accessibility so that screen readers hear
 * the number only once, through the contentDescription that Step puts on its text.
 */
@Composable
fun CircularText(
    number: Int,
    numberTestTag: String,
    padding: Dp,
) {
    Layout(
        content = {
            Text(
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .testTag(numberTestTag),
                text = number.toString(),
                color = colorResource(id = R.color.kis_white),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoFontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp,
                ),
            )
        },
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.kis_red),
                shape = CircleShape,
            ),
    ) { measurables, constraints ->
        // Square sized to the larger side of the text plus padding, with the text centered
        val placeable = measurables.first().measure(constraints)
        // Padding is converted with the layout's density and truncated to whole pixels. For
        // example, 4.dp at density 2.625 gives 10.5 px, which becomes 10 px.
        val paddingPx = padding.toPx().toInt()
        // Worked example: a text measured at 9 by 17 px with 10 px padding gives 17 + 20 = 37, so
        // the box is 37 by 37. A wider two-digit number would use its width instead.
        val size = maxOf(placeable.width, placeable.height) + paddingPx * 2
        layout(size, size) {
            // The centering offsets use integer division. For a 37 px box and a 9 by 17 px text, x
            // = 14 and y = 10. Because the text is centered, placeRelative's mirroring in
            // right-to-left layouts lands it in the same place.
            placeable.placeRelative(
                x = (size - placeable.width) / 2,
                y = (size - placeable.height) / 2
            )
        }
    }
}

/**
 * This row is stateless. The switch shows `checked` and only reports the requested value through
 * onCheckedChange, so it moves only after the caller feeds the new value back in.
 */
@Composable
fun ConnectToWifiSection(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_wifi),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the label all the width left between the icon and the switch, which
        // keeps the switch pinned to the end. maxLines = 2 limits wrapping when the font scale is
        // large.
        Text(
            text = stringResource(id = R.string.wifi_auto_login_connect_to_wifi_label),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 17.sp,
            ),
            maxLines = 2,
            modifier = Modifier.weight(1f)
        )
        // checkedTrackAlpha of 1.0 draws the checked track as fully opaque dark green instead of
        // Material's default reduced alpha. The test tag lets UI tests find and toggle the switch.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.testTag("wifi_auto_login_toggle"),
            colors = SwitchDefaults.colors(
                checkedThumbColor = colorResource(id = R.color.kis_white),
                checkedTrackColor = colorResource(id = R.color.dark_green),
                checkedTrackAlpha = 1.0f,
                uncheckedThumbColor = colorResource(id = R.color.kis_white),
                uncheckedTrackColor = colorResource(id = R.color.kis_medium_grey),
            )
        )
    }
}

/**
 * Shows a heading followed by three steps, with 12.dp between each child. The 34.dp bottom padding
 * separates the section from the content below it.
 */
@Composable
fun HowToConnectSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 34.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.wifi_auto_login_how_to_connect_label),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp,
            )
        )

        // Each step gets its own pair of test tags so tests can check the number and the text of
        // every step separately. This first call passes them by position, in the same parameter
        // order as the named calls below.
        Step(
            stringResource(R.string.wifi_auto_login_how_to_connect_step_one),
            1, "how_to_connect_first_point",
            "how_to_connect_first_point_description"
        )
        Step(
            stringResource(R.string.wifi_auto_login_how_to_connect_step_two),
            2,
            numberTestTag = "how_to_connect_second_point",
            textTestTag = "how_to_connect_second_point_description",
        )
        Step(
            stringResource(R.string.wifi_auto_login_how_to_connect_step_three),
            3,
            numberTestTag = "how_to_connect_third_point",
            textTestTag = "how_to_connect_third_point_description",
        )
    }
}

/**
 * Lays out one numbered instruction, with the number badge and the text centered vertically in a
 * row.
 */
@Composable
fun Step(
    text: String,
    number: Int,
    numberTestTag: String,
    textTestTag: String,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        CircularText(
            number = number,
            padding = 4.dp,
            numberTestTag = numberTestTag,
        )
        // The contentDescription puts the number in front of the text. For example, number 2 with
        // the text "Open settings" is read as "2. Open settings". This makes up for the badge
        // digit being hidden from accessibility.
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .semantics { contentDescription = "$number. $text" }
                .testTag(textTestTag),
            text = text,
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp,
            )
        )
    }
}

/**
 * The switch shows as enabled only when the state is WifiAutoLoginStates.Enabled; every other
 * state shows it as off. A null disclaimer link becomes an empty string through orEmpty. The
 * method references are bound to this viewModel, so each UI event calls straight into it.
 */
@Composable
internal fun WifiAutoLoginScreen(viewModel: WifiAutoLoginViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    WifiAutoLoginScreenContent(
        isWifiAutoLoginEnabled = uiState.state is WifiAutoLoginStates.Enabled,
        disclaimerLink = uiState.disclaimerLink.orEmpty(),
        onBackNavigation = viewModel::navigateBack,
        openSettings = viewModel::openWifiSettings,
        onTermsOfUseClick = viewModel::onTermsOfUseClick,
        onCheckedChange = viewModel::updateAutoLoginStatus
    )
}

/**
 * Takes only plain values and callbacks, so previews and tests can render it without a view model.
 */
@Composable
fun WifiAutoLoginScreenContent(
    isWifiAutoLoginEnabled: Boolean,
    disclaimerLink: String,
    onBackNavigation: () -> Unit,
    openSettings: () -> Unit,
    onTermsOfUseClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    val scrollState = rememberScrollState()
    var isScrollable by remember { mutableStateOf(false) }
    // fontScale is read from the current density. It is used only to choose the settings button's
    // horizontal padding.
    val fontScale = abs(LocalDensity.current.fontScale)
    // This effect is keyed on maxValue, so it reruns whenever the scroll range changes. A maxValue
    // above zero means the content is taller than the viewport.
    LaunchedEffect(scrollState.maxValue) { isScrollable = scrollState.maxValue > 0 }
    // The Scaffold applies safeDrawing insets to the body through paddingValues. The toolbar
    // receives only the top safeDrawing insets, so it can draw behind the status bar area.
    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            ComposableToolbar(
                modifier = Modifier.testTag("wifi_auto_login_toolbar"),
                toolbarData = ComposableToolbarData(toolbarText = stringResource(R.string.wifi_auto_login_title)),
                insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Top),
                onBackClick = onBackNavigation,
            )
        },
        containerColor = colorResource(id = R.color.kis_white)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // FillBounds stretches the image to the full width at a fixed 204.dp height, so the
            // aspect ratio is not kept.
            Image(
                painter = painterResource(
                    id = R.drawable.ic_wifi_settings
                ),
                contentDescription = null,
                modifier = Modifier
                    .height(204.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )
            Spacer(modifier = Modifier.height(24.dp))

            HowToConnectSection()

            Spacer(modifier = Modifier.weight(1f))


            // mergeDescendants groups the disclaimer and its link into one accessibility node. The
            // single link text pairs with disclaimerLink by list position. onClick reports the
            // terms-of-use click to the caller.
            TextWithLinksView(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .semantics(mergeDescendants = true) {},
                text = stringResource(id = R.string.wifi_auto_login_disclaimer),
                linkTexts = listOf(stringResource(id = R.string.wifi_auto_login_disclaimer_link)),
                urls = listOf(disclaimerLink),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 17.sp,
                ),
                linkStyle = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 17.sp,
                ),
                onClick = onTermsOfUseClick
            )

            Spacer(modifier = Modifier.height(16.dp))

            ConnectToWifiSection(
                checked = isWifiAutoLoginEnabled,
                onCheckedChange = onCheckedChange,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // At a font scale of 1.35 or above, the horizontal padding drops from 54.dp to 16.dp
            // to give the label more room. For example, a scale of 1.3 keeps 54.dp, while 1.5 gets
            // 16.dp.
            ZalrelioPrimaryButton(
                text = stringResource(id = R.string.wifi_auto_login_go_to_wifi_settings_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = if (fontScale >= 1.35f) 16.dp else 54.dp,
                    ),
                onClick = openSettings,
            )

            // This spacing keeps the button clear of the bottom edge when the column is scrolled
            // to its end.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Renders the enabled state with no-op callbacks, so the preview shows the switch turned on.
 */
@Preview
@Composable
fun WifiAutoLoginScreenPreview() {
    WifiAutoLoginScreenContent(
        isWifiAutoLoginEnabled = true,
        onBackNavigation = {},
        openSettings = {},
        onTermsOfUseClick = {},
        onCheckedChange = {},
        disclaimerLink = "",
    )
}

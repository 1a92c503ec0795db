package com.zalrelio.umbrella.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.SFProFontFamily
import com.zalrelio.ui.composeutils.ZalrelioFontFamily
import com.zalrelio.ui.composeutils.RobotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.onboarding.faq.UmbrellaFaqView
import com.zalrelio.umbrella.onboarding.util.UmbrellaAnalyticsManager
import com.zalrelio.umbrella.onboarding.views.ApiErrorScreenView
import com.zalrelio.umbrella.onboarding.views.FooterView

/**
 * Shared by both result screens. A click runs the caller's callback first, then records the
 * info-page visit only when a manager is present; previews pass null, so nothing is tracked there.
 */
@Composable
private fun DataCheckInfo(manager: UmbrellaAnalyticsManager?, onClick: () -> Unit) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_round_info_dark_blue),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            ClickableText(
                text = AnnotatedString(stringResource(id = R.string.umbrella_data_check_info_link)),
                modifier = Modifier.padding(start = 6.dp, end = 6.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_link_blue),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = SFProFontFamily,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 17.sp
                ),
                onClick = {
                    onClick.invoke()
                    manager?.trackUmbrellaInfoPageVisit()
                },
            )
        }
    }
}

/**
 * Shown when the check found no leaks. It differs from ResultsScreen only in its image, its
 * strings, the title's missing centre alignment and an extra 16dp padding around the whole box.
 */
@Composable
private fun NoResultsScreen(manager: UmbrellaAnalyticsManager?, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 120dp vertical padding applies both above and below the image, so the title
            // starts at least 240dp plus the image height from the top.
            Image(
                painter = painterResource(id = R.drawable.cyber_no_results_found),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 120.dp),
                contentScale = ContentScale.Crop,
            )
            Text(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.umbrella_loading_result_no_leak_title),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ZalrelioFontFamily,
                    lineHeight = 24.sp
                ),
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.umbrella_loading_result_no_leak_message),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoFontFamily,
                    lineHeight = 20.sp
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
            )
            DataCheckInfo(manager, onClick)
        }
    }
}

@Preview
@Composable
private fun NoResultsScreenPreview() {
    // A null manager keeps the preview free of analytics calls; the empty lambda ignores the link
    // click.
    NoResultsScreen(null) {}
}

@Composable
private fun ResultsScreen(manager: UmbrellaAnalyticsManager?, onClick: () -> Unit) {
    // Unlike NoResultsScreen, this box has no outer padding, so content reaches the edges of the
    // scaffold area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.cyber_results_found),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 120.dp),
                contentScale = ContentScale.Crop,
            )
            Text(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.umbrella_loading_result_leak_found_title),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ZalrelioFontFamily,
                    lineHeight = 24.sp
                ),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
            Text(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.umbrella_loading_result_leak_found_message),
                style = TextStyle(
                    color = colorResource(id = R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = RobotoFontFamily,
                    lineHeight = 20.sp
                ),
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Center
            )
            DataCheckInfo(manager, onClick)
        }
    }
}

@Preview
@Composable
private fun ResultsScreenPreview() {
    ResultsScreen(null) {}
}

/**
 * Top-level screen. It maps the view model's result state to a body, overlays the FAQ on demand
 * and always pins the footer to the bottom.
 */
@Composable
fun UmbrellaPartialResultScreen(
    viewModel: UmbrellaPartialResultViewModel,
    viewManager: ViewManager,
    umbrellaAnalyticsManager: UmbrellaAnalyticsManager?
) {
    Scaffold(
        topBar = {
            Column(modifier = Modifier.statusBarsPadding()) {
                ComposableToolbar(
                    composableToolbarData =
                    ComposableToolbarData(headline = stringResource(id = R.string.umbrella_loading_headline)),
                    modifier = Modifier.padding(top = 2.dp),
                    onLeftIconClick = { viewModel.onBackClick() },
                    rightIcon = {
                        IconButton(onClick = { viewModel.openSettings() }) {
                        }
                    }
                )
            }
        },
        content = { padding ->
            val resultFlow = viewModel.resultFlow
            val state = resultFlow.collectAsState(UmbrellaPartialResultViewModel.ResultState.Initial)

            var showFaq by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.TopStart
            ) {
                // The state starts as Initial from collectAsState until resultFlow emits, so the
                // first frame always takes the Initial branch.
                when (state.value) {
                    // A zero-size spacer draws nothing, leaving only the footer visible while
                    // waiting.
                    UmbrellaPartialResultViewModel.ResultState.Initial -> Spacer(modifier = Modifier.size(0.dp))
                    UmbrellaPartialResultViewModel.ResultState.NoLeaksFound -> {
                        NoResultsScreen(umbrellaAnalyticsManager, onClick = { showFaq = true })
                        // This runs during composition, not in an effect, so it fires on the first
                        // composition of this branch and again on every recomposition of it, for
                        // example when showFaq toggles.
                        umbrellaAnalyticsManager?.trackUmbrellaOverviewPageVisit()
                    }
                    UmbrellaPartialResultViewModel.ResultState.LeaksFoundPartial -> ResultsScreen(
                        umbrellaAnalyticsManager,
                        onClick = { showFaq = true })
                    // The error view and the dialog call both run in composition. showErrorDialog
                    // is therefore invoked again whenever this branch recomposes.
                    UmbrellaPartialResultViewModel.ResultState.ApiError -> {
                        ApiErrorScreenView()
                        showErrorDialog(LocalContext.current, viewManager)
                    }
                }


                // Declared after the result content, so inside this Box the FAQ is drawn on top of
                // it. Closing the FAQ only resets the local flag, and that flag is lost if this
                // composable leaves composition.
                if (showFaq) {
                    UmbrellaFaqView { showFaq = false }
                }
                // Drawn last, so the footer stays above both the result content and the FAQ
                // overlay.
                Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                    FooterView()
                }
            }
        }
    )
}

package com.zalrelio.umbrella.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.zalrelio.ui.toolbar.compose.ComposableToolbar
import com.zalrelio.ui.toolbar.compose.ComposableToolbarData
import com.zalrelio.umbrella.R
import com.zalrelio.umbrella.onboarding.UmbrellaEntryPoint
import com.zalrelio.umbrella.onboarding.views.ApiErrorScreenView

@Composable
private fun InformationView() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title has no textAlign, so a wrapped title is start-aligned inside a block that is
        // itself centered. The description below sets TextAlign.Center instead.
        Text(
            modifier = Modifier.padding(top = 18.dp).align(CenterHorizontally),
            text = stringResource(id = R.string.umbrella_loading_title) ,
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily,
                lineHeight = 24.sp),
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            modifier = Modifier.padding(top = 18.dp).align(CenterHorizontally),
            text = stringResource(id = R.string.umbrella_loading_description),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                lineHeight = 20.sp
            ),
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Shows the illustration above the title and description, centered at the top of the padded area.
 */
@Composable
private fun LoadingScreen(values: PaddingValues) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = CenterHorizontally
        ) {
            // The image is decorative, so it has no content description and screen readers skip
            // it.
            Image(
                modifier = Modifier.padding(top = 48.dp).align(CenterHorizontally),
                painter = painterResource(id = R.drawable.cyber_loading_result),
                contentDescription = null
            )
            InformationView()
        }
    }
}

@Composable
internal fun UmbrellaLoadingScreen(viewModel: UmbrellaLoadingViewModel, point: UmbrellaEntryPoint) {
    // The toolbar sits in a Column with statusBarsPadding so it starts below the status bar. Back
    // presses go to the view model rather than being handled here.
    Scaffold(topBar = {
        Column(modifier = Modifier.statusBarsPadding()) {
            ComposableToolbar(
                ComposableToolbarData(stringResource(id = R.string.umbrella_loading_headline)),
                Modifier.padding(top = 2.dp),
                onBackClicked = { viewModel.onBackClick() }
            )
        }
    }) { values ->
        val resultState = viewModel.resultFlow.collectAsState(initial = UmbrellaLoadingViewModel.ResultState.Loading)
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.TopStart,
        ) {
            // resultState starts as Loading until resultFlow emits, so the first frame always
            // shows the loading screen. Error swaps in the API error view in the same padded box.
            when (resultState.value) {
                UmbrellaLoadingViewModel.ResultState.Loading -> LoadingScreen(values)
                UmbrellaLoadingViewModel.ResultState.Error -> ApiErrorScreenView()
            }
        }
    }
}

@Preview
@Composable
private fun UmbrellaLoadingScreenPreview() {
    // The preview calls LoadingScreen directly with empty padding, so it needs no view model,
    // Scaffold or toolbar.
    LoadingScreen(PaddingValues())
}

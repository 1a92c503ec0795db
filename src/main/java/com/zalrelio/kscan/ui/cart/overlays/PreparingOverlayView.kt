/*
 * Shows a full-screen blurred overlay that reports the progress of preparation checks: a headline,
 * a spinner, and one row per check (camera, an optional location row, basket), each ending in the
 * image its state draws. PreparingOverlay gets its view model through a Hilt assisted factory and
 * collects combinedPreparationState with the lifecycle, so every new state recomposes the rows.
 * When startPreparation is true, it fetches location coordinates once and passes them to the view
 * model. A failed fetch instead reports PreparationResult.AtNoStore straight through
 * onPreparationDone.
 */
package com.zalrelio.kscan.ui.cart.overlays

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.coroutines.cancellation.CancellationException

import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.FullscreenBlur
import com.zalrelio.kscan.ui.LocationAndroidViewModel
import com.zalrelio.ui.composeutils.robotoFontFamily

import org.androidannotations.annotations.res.TextRes

/**
 * Lays out one check as a row: a 48dp icon, then header and description text, then the state image
 * pushed to the trailing edge.
 */
@Composable
private fun PreparationCheckRow(
    @DrawableRes iconRes: Int,
    @TextRes headerRes: Int,
    @TextRes descriptionRes: Int,
    state: PreparationState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so screen readers skip it, and the header text carries the
        // meaning.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp),
        )
        Spacer(Modifier.width(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(headerRes), style = TextStyle(
                    color = colorResource(R.color.kis_more_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = robotoFontFamily,
                    lineHeight = 17.sp,
                )
            )
            Spacer(Modifier.height(4.dp))
            Text(
                stringResource(descriptionRes), style = TextStyle(
                    color = colorResource(R.color.kis_more_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    lineHeight = 17.sp,
                )
            )
        }
        // The weighted spacer takes all width left in the row, which pins state.Image() to the end
        // however long the texts are.
        Spacer(Modifier.weight(1f))
        state.Image()
    }
}

/**
 * Previews a single camera row in the Ready state.
 */
@Composable
@Preview(showBackground = true)
private fun PreparationCheckRowPreview() {
    PreparationCheckRow(
        iconRes = R.drawable.ic_preparation_camera,
        headerRes = R.string.mss2_cart_preparation_row_camera_header,
        descriptionRes = R.string.mss2_cart_preparation_row_camera_description,
        state = PreparationState.Ready,
        modifier = Modifier,
    )
}

/**
 * Stacks the images of the Open, Ready and Failed states so they can be compared side by side.
 */
@Composable
@Preview(showBackground = true)
private fun PreparationStatePreview() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        PreparationState.Open.Image()
        PreparationState.Ready.Image()
        PreparationState.Failed.Image()
    }
}

/**
 * Draws the white rounded card with the headline, spinner and check rows, using nothing but the
 * state it is given.
 */
@Composable
fun PreparingContent(
    modifier: Modifier = Modifier,
    combinedPreparationState: CombinedPreparationState,
) {
    Column(
        modifier = modifier
            .background(
                color = colorResource(R.color.kis_white),
                shape = RoundedCornerShape(8.dp)
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(32.dp))
        Text(
            stringResource(R.string.mss2_cart_preparation_headline), style = TextStyle(
                color = colorResource(R.color.kis_more_dark_grey),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = robotoFontFamily,
                lineHeight = 24.sp,
            )
        )

        CircularProgressIndicator(
            modifier = Modifier.padding(vertical = 24.dp),
            color = colorResource(R.color.mss2_preparation_loading_indicator_color),
            trackColor = colorResource(R.color.mss2_preparation_loading_indicator_track_color)
        )

        PreparationCheckRow(
            iconRes = R.drawable.ic_preparation_camera,
            headerRes = R.string.mss2_cart_preparation_row_camera_header,
            descriptionRes = R.string.mss2_cart_preparation_row_camera_description,
            state = combinedPreparationState.camera
        )
        // The location row is shown only when location is non-null, so the card holds either two
        // or three rows.
        combinedPreparationState.location?.let {
            PreparationCheckRow(
                iconRes = R.drawable.ic_preparation_location,
                headerRes = R.string.mss2_cart_preparation_row_location_header,
                descriptionRes = R.string.mss2_cart_preparation_row_location_description,
                state = it
            )
        }
        PreparationCheckRow(
            iconRes = R.drawable.ic_preparation_cart,
            headerRes = R.string.mss2_cart_preparation_row_basket_header,
            descriptionRes = R.string.mss2_cart_preparation_row_basket_description,
            state = combinedPreparationState.getBasket()
        )
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Wraps the card in FullscreenBlur with 20dp horizontal insets.
 */
@Composable
fun PreparingFullscreenContent(
    modifier: Modifier = Modifier,
    combinedPreparationState: CombinedPreparationState,
) {
    FullscreenBlur(Modifier, true) {
        PreparingContent(
            modifier = modifier
                .padding(horizontal = 20.dp)
                // Swallows clicks on the content without visual feedback
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    null
                ) { }, combinedPreparationState = combinedPreparationState
        )
    }
}

@Composable
fun PreparingOverlay(
    startPreparation: Boolean,
    onPreparationDone: (PreparationResult) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PreparingOverlayViewModel = hiltViewModel<PreparingOverlayViewModel, PreparingOverlayViewModel.PreparingOverlayViewModelFactory> { factory ->
        factory.create(
            startPreparation,
            onPreparationDone
        )
    },
    locationViewModel: LocationAndroidViewModel = hiltViewModel(),
) {
    val state by viewModel.combinedPreparationState.collectAsStateWithLifecycle()
    // Without startPreparation, nothing is fetched here and the overlay only mirrors the view
    // model's state.
    if(startPreparation) {
        // A Unit key runs the fetch once for as long as this branch stays composed. If
        // startPreparation turns false, the effect leaves composition and its coroutine is
        // cancelled.
        LaunchedEffect(Unit) {
            try {
                viewModel.onLocalization(locationViewModel.fetchLocationCoordinatesWithTimeout())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception, from the fetch or from onLocalization, ends preparation
                // here by calling the composable's own callback.
                onPreparationDone(PreparationResult.AtNoStore)
            }
        }
    }
    PreparingFullscreenContent(modifier = modifier, combinedPreparationState = state)
}

/**
 * Previews the full overlay with three rows in mixed states.
 */
@Composable
@Preview(showBackground = true)
private fun PreparingOverlayPreview() {
    PreparingFullscreenContent(
        combinedPreparationState = CombinedPreparationState(
            PreparationState.Ready,
            PreparationState.Failed,
            PreparationState.Open
        )
    )
}

/**
 * Same overlay with null as the middle constructor argument, to show the shorter layout.
 */
@Composable
@Preview(showBackground = true)
private fun PreparingOverlayShortPreview() {
    PreparingFullscreenContent(
        combinedPreparationState = CombinedPreparationState(
            PreparationState.Ready,
            null,
            PreparationState.Open
        )
    )
}

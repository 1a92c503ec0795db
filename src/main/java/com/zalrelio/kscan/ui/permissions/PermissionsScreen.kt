/*
 * Shows a permission page that asks for camera access first and then, only when the view model
 * reports a German store, for fine location access. While a required permission is missing, the
 * screen requests it once when that branch is composed and shows an explanatory page with a
 * settings button. Once every required permission is granted, it hands control back through
 * onPermissionGranted. Each PermissionsScreenVariant is mapped by toResources to a set of string
 * and image resource ids. The same page content backs both the real screen and the three previews.
 */
package com.zalrelio.kscan.ui.permissions

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.zalrelio.kscan.R
import com.zalrelio.kscan.ui.shared.AppBarNavigationButton
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.robotoFontFamily
import com.elviren.selfscan.shared.ui.common.ScreenHeader
import com.elviren.selfscan.shared.ui.common.components.ShadowPosition
import com.elviren.selfscan.shared.ui.common.components.customShadow

/**
 * The steps run in a fixed order: camera, then location if needed, then the callback.
 * onPermissionGranted is called directly from composition rather than from an effect, so it runs
 * on every recomposition that reaches the granted branch.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionsScreen(
    variant: PermissionsScreenVariant,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onPermissionGranted: () -> Unit,
    onOpenSettingsClick: () -> Unit,
    model: PermissionsScreenViewModel = hiltViewModel(),
) {
    // The state is remembered across recompositions. When the system dialog returns, its status
    // changes, and this function recomposes into the next branch.
    val cameraPermissionState = rememberPermissionState(
        Manifest.permission.CAMERA
    )
    val locationPermissionState = rememberPermissionState(
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    if (!cameraPermissionState.status.isGranted) {
        // With the Unit key, the request launches only when this branch enters composition. After
        // a denial the status stays ungranted and the branch stays composed, so no second prompt
        // appears; the user is left with the settings button.
        LaunchedEffect(Unit) {
            cameraPermissionState.launchPermissionRequest()
        }
        // The page text comes from the caller's variant, not from whichever permission is still
        // pending.
        PermissionsScreenContent(
            resources = variant.toResources(),
            modifier = modifier,
            onCloseClick = onCloseClick,
            onSettingsClick = onOpenSettingsClick,
        )
    } else {
        // Location permission is only required for German stores
        val store = model.isGermanStore()
        // Outside a German store, location is never checked, so a denied location still leads to
        // onPermissionGranted. In a German store with camera granted and location denied, this
        // branch requests location.
        if (store && !locationPermissionState.status.isGranted) {
            // This effect sits in a different branch from the camera request, so it starts once,
            // the first time this branch composes after camera access is granted.
            LaunchedEffect(Unit) {
                locationPermissionState.launchPermissionRequest()
            }
            PermissionsScreenContent(
                resources = variant.toResources(),
                modifier = modifier,
                onCloseClick = onCloseClick,
                onSettingsClick = onOpenSettingsClick,
            )
        } else {
            // This runs only when camera is granted and location is either granted or not
            // required.
            onPermissionGranted()
        }
    }
}

/**
 * Previews render only the content, with its default no-op callbacks and without permission state
 * or a view model.
 */
@Preview(showBackground = true)
@Composable
fun PermissionsScreenCameraAndGPSPreview() {
    PermissionsScreenContent(PermissionsScreenVariant.CAMERA_AND_LOCATION.toResources())
}

@Preview(showBackground = true)
@Composable
fun PermissionsScreenCameraPreview() {
    PermissionsScreenContent(PermissionsScreenVariant.CAMERA.toResources())
}

@Preview(showBackground = true)
@Composable
fun PermissionsScreenGPSPreview() {
    PermissionsScreenContent(PermissionsScreenVariant.LOCATION.toResources())
}

/**
 * The layout has a fixed header with a close button above a scrolling-free body. The body reads
 * the title, image, subtitle and text from the given resources.
 */
@Composable
private fun PermissionsScreenContent(
    resources: PermissionsResources,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The header title is the same string for every variant; only the body changes.
        ScreenHeader(
            title = stringResource(R.string.mss2_permissions_header),
            navigationIcon = {
                AppBarNavigationButton(
                    onClick = onCloseClick,
                    painter = painterResource(id = R.drawable.ic_exit),
                    contentDescription = "close icon",
                )
            },
        )

        // This column builds on a fresh Modifier, so the caller's modifier applies only to the
        // outer column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .customShadow(ShadowPosition.TOP)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(Modifier.height(35.dp))

            Text(
                text = stringResource(resources.title),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.kis_more_dark_grey),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = robotoFontFamily,
                    lineHeight = 39.sp,
                ),
            )

            Spacer(Modifier.height(24.dp))

            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(resources.image),
                contentDescription = null,
            )

            Spacer(Modifier.height(24.dp))

            Text(
                text = stringResource(resources.subtitle),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.kis_more_dark_grey),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = robotoFontFamily,
                    lineHeight = 25.sp,
                ),
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(resources.text),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(R.color.kis_more_dark_grey),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = robotoFontFamily,
                    lineHeight = 17.sp,
                ),
            )

            // The weighted spacer takes all the height left over, which pins the settings button
            // near the bottom with a 32 dp margin below it.
            Spacer(Modifier.weight(1F))

            ZalrelioPrimaryButton(
                text = stringResource(R.string.mss2_permissions_settings_button),
                onClick = onSettingsClick,
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * The when has no else branch, so any new variant needs its own branch here before the code
 * compiles.
 */
private fun PermissionsScreenVariant.toResources(): PermissionsResources {
    return when (this) {
        PermissionsScreenVariant.CAMERA_AND_LOCATION -> PermissionsResources(
            title = R.string.mss2_permissions_title_camera_and_gps,
            image = R.drawable.permissions_camera_and_gps,
            subtitle = R.string.mss2_permissions_subtitle_camera_and_gps,
            text = R.string.mss2_permissions_text_camera_and_gps,
        )

        PermissionsScreenVariant.CAMERA -> PermissionsResources(
            title = R.string.mss2_permissions_title_camera,
            image = R.drawable.permissions_camera,
            subtitle = R.string.mss2_permissions_subtitle_camera,
            text = R.string.mss2_permissions_text_camera,
        )

        PermissionsScreenVariant.LOCATION -> PermissionsResources(
            title = R.string.mss2_permissions_title_gps,
            image = R.drawable.permissions_gps,
            subtitle = R.string.mss2_permissions_subtitle_gps,
            text = R.string.mss2_permissions_text_gps,
        )
    }
}

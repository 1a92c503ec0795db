/*
 * Draws a vertically scrolling tire label screen. The label image is loaded from energyLabelUrl
 * and shown first, then the fuel efficiency row, which always appears. Next come rows for wet
 * grip, external rolling noise, snow grip and ice grip, each shown only when its matching
 * TireLabelInfo flag is true. Each row passes a drawable and text to TireLabelInfoItemView. The
 * text is built from two string resources through addBoldStyle. A preview function draws the view
 * on a white background.
 */
package com.zalrelio.marketplace.tire_label.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.common.energylabel.domain.TireLabelInfo
import com.zalrelio.ui.composeutils.ComposeAnnotatedStringUtils

@Composable
fun TireLabelDetailView(
    tireLabelInfo: TireLabelInfo,
    energyLabelUrl: String?
) {
    // padding comes before verticalScroll, so the 16dp inset stays fixed around the area that
    // scrolls. spacedBy puts 16dp between items but not before the first one.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative.
        // FillWidth scales the image to the column's width and lets its height follow the aspect
        // ratio.
        AsyncImage(
            model = energyLabelUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // Fuel efficiency is the only row with no condition. It shows even when every flag is
        // false.
        TireLabelInfoItemView(
            drawableRes = R.drawable.ic_tire_fuel_efficiency,
            text = ComposeAnnotatedStringUtils.addBoldStyle(
                stringResource(id = R.string.mp_tire_label_fuel_efficiency),
                stringResource(id = R.string.mp_tire_label_fuel_efficiency_bold)
            )
        )
        // The optional rows are checked one after another, so their order on screen is fixed. If
        // all four flags are false, only the image and the fuel row appear.
        if (tireLabelInfo.hasWetGrip) {
            TireLabelInfoItemView(
                drawableRes = R.drawable.ic_tire_wet_grip,
                text = ComposeAnnotatedStringUtils.addBoldStyle(
                    stringResource(id = R.string.mp_tire_label_wet_grip),
                    stringResource(id = R.string.mp_tire_label_wet_grip_bold)
                )
            )
        }
        if (tireLabelInfo.hasExternalRollingNoiseDecibel) {
            TireLabelInfoItemView(
                drawableRes = R.drawable.ic_tire_external_rolling_noise,
                text = ComposeAnnotatedStringUtils.addBoldStyle(
                    stringResource(id = R.string.mp_tire_label_external_rolling_noise),
                    stringResource(id = R.string.mp_tire_label_external_rolling_noise_bold)
                )
            )
        }
        if (tireLabelInfo.hasSnowGrip) {
            TireLabelInfoItemView(
                drawableRes = R.drawable.ic_tire_snow_grip,
                text = ComposeAnnotatedStringUtils.addBoldStyle(
                    stringResource(id = R.string.mp_tire_label_snow_grip),
                    stringResource(id = R.string.mp_tire_label_snow_grip_bold)
                )
            )
        }
        if (tireLabelInfo.hasIceGrip) {
            TireLabelInfoItemView(
                drawableRes = R.drawable.ic_tire_ice_grip,
                text = ComposeAnnotatedStringUtils.addBoldStyle(
                    stringResource(id = R.string.mp_tire_label_ice_grip),
                    stringResource(id = R.string.mp_tire_label_ice_grip_bold)
                )
            )
        }
    }
}

@Preview
@Composable
fun TireLabelDetailViewPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // All four constructor arguments are true, so every optional row shows in the preview.
        TireLabelDetailView(
            TireLabelInfo(
                true,
                true,
                true,
                true
            ),
            "https://media.cdn.shop.example/regulatory/eu_tyre_label/original/ec722bc0189a46f0cc91670a11ea6e81.jpg"
        )
    }
}

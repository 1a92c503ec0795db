/*
 * Draws a full-screen empty-state placeholder: a centred column holding an illustration, a bold
 * title, an optional subtitle and a primary button that forwards its click to the caller. All text
 * and the image come from resource ids, so each screen picks its own content while keeping the
 * same layout and spacing. The preview shows the case without a subtitle.
 */
package com.zalrelio.marketplace.common.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.marketplace.R
import com.zalrelio.ui.buttons.ZalrelioPrimaryButton
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * No subtitleRes is passed, so this preview never shows the subtitle spacer or text.
 */
@Preview
@Composable
fun EmptyMarketplacePreview(
) {
    EmptyMarketplaceView(
        imageRes = R.drawable.mp_empty_cart,
        titleRes = R.string.mp_buy_again_empty_message_logged_in,
        buttonTextRes = R.string.mp_buy_again_empty_button_logged_in,
        onClick = {}
    )
}

/**
 * Only imageRes, titleRes and onClick are required. The caller's modifier is chained before
 * fillMaxSize and the white background, so any padding it adds lies outside the white area.
 */
@Composable
fun EmptyMarketplaceView(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int? = null,
    @StringRes buttonTextRes: Int? = null,
    onClick: () -> Unit,
) {
    // contentAlignment centres the column both horizontally and vertically within the full-size
    // box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.kis_white)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is always drawn at 200dp whatever the drawable's own size, and the null
            // contentDescription leaves it unlabelled for accessibility.
            Image(
                modifier = Modifier.size(200.dp),
                painter = painterResource(imageRes),
                contentDescription = null,
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.space_xl)))
            Text(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.space_large)),
                text = stringResource(titleRes),
                style = TextStyle(
                    color = colorResource(R.color.kis_secondary_dark_grey),
                    fontSize = 16.sp,
                    fontFamily = zalrelioFontFamily,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
            // When subtitleRes is null, both the small spacer and the subtitle text are skipped,
            // so the title is followed directly by the extra-large gap before the button.
            subtitleRes?.let {
                Spacer(Modifier.height(dimensionResource(R.dimen.space_xs)))
                Text(
                    modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.space_large)),
                    text = stringResource(it),
                    style = TextStyle(
                        color = colorResource(R.color.kis_secondary_dark_grey),
                        fontSize = 14.sp,
                        fontFamily = zalrelioFontFamily,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.space_xxl)))
            // The button is always shown; when buttonTextRes is null, its label falls back to
            // R.string.mp_register.
            ZalrelioPrimaryButton(
                text = stringResource(buttonTextRes ?: R.string.mp_register),
                onClick = { onClick() },
            )

        }
    }
}

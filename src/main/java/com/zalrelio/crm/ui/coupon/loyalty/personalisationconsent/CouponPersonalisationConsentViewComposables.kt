/*
 * Defines the negative call-to-action content as centered 16sp semibold text. The text uses the
 * app's font family and a secondary dark grey color resource.
 */
package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.ui.composeutils.getZalrelioFontFamily

/**
 * The RowScope receiver means this lambda can only run inside a row-scoped content slot.
 */
private val negativeCtaContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.coupon_personalisation_consent_cta_negative_text),
        color = colorResource(id = R.color.kis_secondary_dark_grey),
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = getZalrelioFontFamily(),
            textAlign = TextAlign.Center,
        ),
    )
}

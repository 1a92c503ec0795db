/*
 * Keeps one composable lambda, built once, that draws a bold, 16sp, start-aligned label using the
 * shared app font and a text and color taken from resources.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.zalrelio.zalrelio.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

// Content of the "okay" text button used in ParticipantsV2View.
internal object ComposableSingletons {
    /**
     * Typed as a RowScope extension so it fits a row-content slot. Because it is stored in a val,
     * every caller reuses the same lambda instance. The string and color are resolved at
     * composition, so they follow the current locale and configuration.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.okay),
            style = TextStyle(
                color = colorResource(R.color.kis_black),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = zalrelioFontFamily,
                textAlign = TextAlign.Start
            )
        )
    }
}

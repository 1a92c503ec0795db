/*
 * Label for an okay button: the localized okay string in bold 16 sp black text in the app font,
 * aligned to the start.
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

/**
 * Typed as a RowScope lambda so it can be passed straight in as a Material button's content slot.
 */
val okayButtonContent: @Composable RowScope.() -> Unit =  {
    Text(
        text = stringResource(id = R.string.okay),
        style = TextStyle(
            color = colorResource(id = R.color.kis_black),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = zalrelioFontFamily,
            textAlign = TextAlign.Start
        )
    )
}

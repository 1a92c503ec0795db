/*
 * Shows a single-line-styled page title as 24sp, weight 600 text in the app font, inset 16dp from
 * each side.
 */
package com.zalrelio.ui.compose.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.ui.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Composable
fun PrimaryTitle(title: String) {
    // Padding is applied before fillMaxWidth, so the text spans the parent width with 16dp removed
    // on each side.
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        color = colorResource(R.color.kis_secondary_dark_grey),
        fontSize = 24.sp,
        fontWeight = FontWeight.W600,
        fontFamily = zalrelioFontFamily,
        text = title
    )
}


/**
 * Renders the title in the editor preview with a sample string.
 */
@Preview
@Composable
fun TitleViewPreview() {
    PrimaryTitle("Title")
}

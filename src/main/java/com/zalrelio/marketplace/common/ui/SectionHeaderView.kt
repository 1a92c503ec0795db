/*
 * Draws a section heading: bold dark-grey title text followed, when an icon resource is given, by
 * an image 8dp to its right, both centred vertically in one row. The preview places it on a white
 * background with a sample icon.
 */
package com.zalrelio.marketplace.common.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.marketplace.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

@Preview
@Composable
fun SectionHeaderPreview() {
    Row(
        modifier = Modifier.background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        SectionHeaderView(title = "Title", iconRes = R.drawable.marketplace_chip_icon)
    }
}

@Composable
fun SectionHeaderView(
    title: String,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    fontSize: TextUnit = 16.sp
) {
    // Both paddings sit inside the caller's modifier, so the caller's size or background wraps the
    // 16dp side spacing and the 12dp bottom spacing.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = zalrelioFontFamily,
            lineHeight = 24.sp
        )
        // With a null iconRes nothing is drawn after the title; the icon has no content
        // description, so accessibility services treat it as decorative.
        iconRes?.let { res ->
            Image(
                painter = painterResource(res),
                contentDescription = null,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
}

/*
 * Shows a fixed placeholder for an empty basket: a drawable image with a grey, centred description
 * below it, on a white column inside MaterialTheme. It takes no parameters or state, so the
 * preview below renders exactly what callers get.
 */
package com.zalrelio.mss.ui.basket.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.mss.R
import com.zalrelio.ui.composeutils.robotoFontFamily

@Composable
fun MSSBasketEmptyView() {
    MaterialTheme {
        // The column sets no size, so it is only as wide as its widest child. Each child overrides
        // Alignment.Start with CenterHorizontally.
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.step_1),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            val emptyDescription = stringResource(id = R.string.mss_basket_empty_desc)
            // TextAlign.Center centres each wrapped line within the text's own width. Align only
            // positions the whole block in the column.
            Text(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .align(Alignment.CenterHorizontally),
                text = emptyDescription,
                color = colorResource(R.color.kis_secondary_dark_grey),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = robotoFontFamily,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp
            )
        }
    }
}

/**
 * Preview wrapper for the design tool.
 */
@Preview
@Composable
fun MSSBasketEmptyPreview() {
    MSSBasketEmptyView()
}

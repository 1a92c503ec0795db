/*
 * Lays out the marketplace banner inside a BoxWithConstraints. A radial-gradient backdrop fills
 * the parent, and on top of it sits a row holding an illustration, a text column and a tinted
 * arrow icon. The backdrop is declared first so that the row paints over it. Its brush is built
 * from the constraints' pixel sizes each time this lambda runs.
 */
package com.zalrelio.xtra.presentation.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.xtra.R

/**
 * The receiver scope supplies the constraints. Their pixel values size the
 * backdrop gradient, so the brush scales with the banner's constraints.
 */
internal val marketplaceBannerContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    // Gradient backdrop sized to the available constraints
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(DesignTokens.Gradients.bannerBackground(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat()))
    )
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes 30% of the row's width, since the three children's weights 0.3, 0.6 and 0.1 sum to
        // 1. Its height follows from aspectRatio: for example, 105 px wide gives 75 px high.
        Box(
            modifier = Modifier
                .weight(0.3f)
                .aspectRatio(1.4f)
        ) {
            // Fit scales the drawable to lie wholly inside the box while keeping its proportions.
            Image(
                painter = painterResource(R.drawable.marketplace_banner),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // Takes 60% of the row's width, and the 5 dp padding on each side is taken from within
        // that share.
        Column(
            modifier = Modifier
                .padding(horizontal = 5.dp, vertical = 5.dp)
                .weight(0.6f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Left alignment applies inside the text's own bounds, while the column centres the
            // text block horizontally.
            Text(
                text = stringResource(R.string.xtra_marketplace_banner_text),
                style = TextStyle(
                    color = colorResource(R.color.kis_more_dark_grey),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = zalrelioFontFamily,
                    textAlign = TextAlign.Left,
                    lineHeight = 24.sp
                )
            )
        }
        // The arrow gets the last 10% of the width and uses the same tint colour as the banner
        // text.
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .weight(0.1f),
            colorFilter = ColorFilter.tint(colorResource(R.color.kis_more_dark_grey))
        )
    }
}

/*
 * Two composables draw a full-width strip whose height argument is read as dp, so 50 gives 50.dp.
 * One shows a drawable, blurred and scaled to the strip's width. The other fills the strip with a
 * solid colour. The preview renders the drawable version at height 50 using an app drawable.
 */
package com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation

import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zalrelio.zalrelio.R

@Composable
fun BlurView(background: Drawable, height: Int) {
    Box(
        modifier = Modifier
            .height(height.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image stays 48dp tall whatever the height argument is. A shorter box cuts it down,
        // and a taller box leaves empty space below it, because content is aligned to TopStart.
        // FillWidth with BottomEnd shows the bottom part of a drawable that scales taller than
        // 48dp.
        Image(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .blur(2.dp),
            painter = rememberDrawablePainter(drawable = background),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.BottomEnd,
        )
    }
}

@Composable
fun BlurView(color: Color, height: Int) {
    Box(
        modifier = Modifier
            .height(height.dp)
            .fillMaxWidth()
            .background(color)
            .blur(2.dp)
    )
}

@Composable
@Preview
fun PreviewZalrelioPrimaryButton() {
    val drawable = ContextCompat.getDrawable(
        LocalContext.current,
        R.drawable.zalrelio
    )
    // getDrawable may return null, and the !! then makes the preview throw.
    BlurView(background = drawable!!, 50)
}

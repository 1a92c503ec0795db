/*
 * Draws the slider header's decorative icon so that it fills whatever space its parent gives it.
 */
package com.zalrelio.xtra.presentation.ui.slider

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelio.xtra.R

@Composable
internal fun XtraSliderHeaderIcon() {
  // With a null contentDescription, accessibility services skip the image. The 1 dp end and bottom
  // padding comes before fillMaxSize, so the image fills only the area inside that inset.
  Image(
    painter = painterResource(id = R.drawable.ic_xtra_header),
    contentDescription = null,
    modifier = Modifier
      .padding(end = 1.dp, bottom = 1.dp)
      .fillMaxSize()
  )
}

/*
 * Defines, as a top-level lambda value, the column shown inside the coupon unlock loading card,
 * with a rotating icon centered above a localized message. The background modifier comes before
 * the padding modifiers, so the 52dp top, 36dp bottom and 60dp side insets are painted white as
 * well.
 */
package com.zalrelio.le.couponunlock.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.le.couponunlock.R
import com.zalrelio.ui.compose.animation.rotateWithAnimation
import com.zalrelio.ui.composeutils.zalrelioFontFamily

// Card content of the loading view: a spinning loading icon above a centered message.
internal val couponUnlockLoadingCardContent: @Composable ColumnScope.() -> Unit = {
  Column(
      modifier = Modifier
          .background(Color.White)
          .padding(top = 52.dp, bottom = 36.dp)
          .padding(horizontal = 60.dp)
          .fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The icon is decorative and has no content description, so accessibility services rely on the
    // message below. The 2000 and LinearEasing passed to rotateWithAnimation keep the turning
    // speed constant.
    Image(
        painter = painterResource(R.drawable.ic_loading),
        contentDescription = null,
        modifier = Modifier.rotateWithAnimation(2000, LinearEasing)
    )
    // With 60dp of column padding on each side, the centered text wraps within the column width
    // minus 120dp. A 24sp line height over 20sp text spaces the wrapped lines.
    Text(
        text = stringResource(R.string.coupon_unlock_loading),
        modifier = Modifier.padding(top = 24.dp),
        fontSize = 20.sp,
        fontWeight = FontWeight.W500,
        fontFamily = zalrelioFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp
    )
  }
}

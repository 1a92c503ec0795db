/*
 * Draws a rounded, red-filled Material button whose content is an optional 20dp icon followed by a
 * semibold title, and passes clicks to the caller's lambda; a preview renders it with an icon.
 */
package com.zalrelio.umbrella.onboarding.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelio.ui.composeutils.zalrelioFontFamily
import com.zalrelio.umbrella.R

@Composable
fun UmbrellaButtonView(title: String, @DrawableRes imageId: Int? = null, onClick: () -> Unit) {
  val backgroundColor = colorResource(id = R.color.kis_red)
  val textColor = colorResource(id = R.color.kis_white)

  // Only the background color is overridden here; the other button colors keep their
  // ButtonDefaults values.
  Button(
    onClick = onClick,
    modifier =
      Modifier
        .wrapContentSize()
        .padding(8.dp),
    shape = RoundedCornerShape(16.dp),
    colors =
      ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
      ),
  ) {
    Row(modifier = Modifier.padding(horizontal = 24.dp)) {
      // When imageId is null, neither the icon nor its spacer is drawn, so the title starts right
      // at the 24dp horizontal padding.
      if (imageId != null) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the title.
        Image(
          painter = painterResource(id = imageId),
          contentDescription = null,
          modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.size(16.dp))
      }
      // Because the color argument is set, Text uses it instead of the style's color, so the title
      // is drawn in kis_white.
      Text(
        text = title,
        color = textColor,
        style =
          TextStyle(
            color = colorResource(id = R.color.kis_secondary_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = zalrelioFontFamily,
          ),
      )
    }
  }
}

@Preview
@Composable
private fun UmbrellaButtonViewPreview() {
  UmbrellaButtonView(title = "Button Text", imageId = R.drawable.bucket, onClick = {})
}

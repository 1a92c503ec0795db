package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.zalrelio.contentpartnership.R
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Shared composable content used by the Disney+ access activation view.
 */
object ComposableSingletonsDisneyPlusAccessActivationViewKt {

  /**
   * Single-line label of the "activate later" text button.
   */
  internal val activateLaterButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.disney_plus_access_activation_activate_later_button_text),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = zalrelioFontFamily
        )
    )
  }
}

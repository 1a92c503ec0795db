package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.crm.R
import com.zalrelio.ui.compose.view.GenericEmptyScreen
import com.zalrelio.ui.composeutils.zalrelioFontFamily

/**
 * Shared list items used by the Disney+ payment history view.
 */
object ComposableSingletonsDisneyPlusPaymentHistoryViewKt {

  /**
   * Title item of the payment history list.
   */
  internal val screenTitle: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.disney_plus_payment_history_screen_titile),
        modifier = Modifier
            .testTag("disney_plus_abo_selection_title")
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp)
            .fillMaxSize(),
        style = TextStyle(
            color = colorResource(R.color.kis_secondary_dark_grey),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = zalrelioFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp
        )
    )
  }

  /**
   * Empty state item shown when there are no payments.
   */
  internal val emptyScreen: @Composable LazyItemScope.() -> Unit = {
    GenericEmptyScreen(
        Modifier
            .fillParentMaxSize()
            .testTag("empty_state_layout")
            .background(Color.White),
        R.drawable.digital_receipts_empty_state,
        R.string.disney_plus_payment_history_empty_screen_title
    )
  }
}

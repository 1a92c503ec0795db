/*
 * Holds composable lambdas as singleton values that together draw a static benefits screen.
 * benefitsScreen wraps benefitsScaffold in a full-size white Surface. The scaffold places
 * benefitsTopBar above benefitsContent. The top bar is a header plus a tab row, and the content is
 * an empty surface filled with the theme background.
 */
package com.zalrelio.xtra.presentation.benefits.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zalrelio.xtra.R

object ComposableSingletonsXtraBenefitsScreenKt {
  val benefitsTopBar: @Composable () -> Unit = {
      Column(
          verticalArrangement =
          Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {

          // The callbacks are empty, so header events and tab selection have no effect. The tab
          // row always shows index 1 as selected.
          XtraBenefitsHeader(
              height = 120,
              onEvent = { },
          )

          XtraBenefitsTab(
              selectedTabIndex = 1,
              onPageSelected = { },
              xtraFeatureEnabled = true
          )
      }
  }

  /**
   * Applying the scaffold's padding keeps this surface clear of the top bar.
   */
  val benefitsContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
      Surface(
          modifier = Modifier
              .fillMaxSize()
              .padding(paddingValues),
          color = MaterialTheme.colors.background,
          content = {},
      )
  }

  val benefitsScaffold: @Composable () -> Unit = {
      Scaffold(
          topBar = benefitsTopBar,
          content = benefitsContent,
      )
  }

  val benefitsScreen: @Composable () -> Unit = {
      Surface(
          modifier = Modifier.fillMaxSize(),
          color = colorResource(id = R.color.kis_white),
          content = benefitsScaffold,
      )
  }
}

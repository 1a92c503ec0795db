package com.zalrelio.crm.ui.shoppinghistory

import androidx.compose.runtime.Composable

import com.zalrelio.crm.ui.views.ShoppingHistoryEmptyScreenView
import com.zalrelio.crm.ui.views.ShoppingHistoryOfflineScreenView

/**
 * Composable contents of the shopping history list that capture no state, held as single instances.
 */
internal object `ComposableSingletons$ShoppingHistoryListFragmentKt` {
  /**
   * Each lambda shows one fixed view and captures nothing, so one instance serves every
   * composition.
   */
  internal val lambda_1: @Composable () -> Unit = {
    SaveThePaperBannerView()
  }

  internal val lambda_2: @Composable () -> Unit = {
    ShoppingHistoryOfflineScreenView()
  }

  internal val lambda_3: @Composable () -> Unit = {
    ShoppingHistoryEmptyScreenView()
  }
}

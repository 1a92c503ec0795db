/*
 * Two composables that fill the shared generic empty screen with shopping-history resources: one
 * uses the empty-state image and texts, the other the offline image and texts.
 */
package com.zalrelio.crm.ui.views

import androidx.compose.runtime.Composable
import com.zalrelio.crm.R
import com.zalrelio.ui.compose.view.GenericEmptyScreen

@Composable
fun ShoppingHistoryEmptyScreenView() {

    GenericEmptyScreen(
        imageRes = R.drawable.digital_receipts_empty_state,
        titleRes = R.string.shopping_history_empty_state_title,
        textRes = R.string.shopping_history_empty_state
    )

}

/**
 * Same layout as the empty view; only the drawable, title and body resources differ.
 */
@Composable
fun ShoppingHistoryOfflineScreenView() {

    GenericEmptyScreen(
        imageRes = R.drawable.digital_receipt_offline,
        titleRes = R.string.shopping_history_offline_title,
        textRes = R.string.shopping_history_offline_text
    )

}

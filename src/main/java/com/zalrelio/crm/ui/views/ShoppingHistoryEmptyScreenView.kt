package com.zalrelio.crm.ui.views

import androidx.compose.runtime.Composable
import com.zalrelio.crm.R
import com.zalrelio.ui.compose.view.GenericEmptyScreen

/**
 * Empty and offline screens differ only in drawable and strings; both reuse the shared
 * GenericEmptyScreen layout.
 */
@Composable
fun ShoppingHistoryEmptyScreenView() {

    GenericEmptyScreen(
        image = R.drawable.digital_receipts_empty_state,
        titleId = R.string.shopping_history_empty_state_title,
        textId = R.string.shopping_history_empty_state
    )

}

@Composable
fun ShoppingHistoryOfflineScreenView() {

    GenericEmptyScreen(
        image = R.drawable.digital_receipt_offline,
        titleId = R.string.shopping_history_offline_title,
        textId = R.string.shopping_history_offline_text
    )

}

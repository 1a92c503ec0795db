/*
 * Renders a scrollable column of payment history entries from a StateFlow and recomposes whenever
 * the flow emits. A null or empty list shows the screenTitle item followed by the emptyScreen
 * item. Otherwise each entry becomes a card that passes its clicks to the caller's callback, with
 * dividers between the cards.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.zalrelio.contentpartnership.ui.data.DisneyPaymentHistoryState
import com.zalrelio.crm.R
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DisneyPlusPaymentHistoryView(
    paymentHistoryState: StateFlow<List<DisneyPaymentHistoryState>?>,
    innerPadding: PaddingValues,
    onEachInvoiceClick: (DisneyPaymentHistoryState) -> Unit
) {
    val paymentHistory by paymentHistoryState.collectAsState()
    // A null emission is treated as an empty list, so both null and empty lead to the emptyScreen
    // branch.
    val paymentHistoryList = paymentHistory.orEmpty()

    LazyColumn (
        modifier = Modifier
            .padding(innerPadding)
            .semantics { testTagsAsResourceId = true }
            .testTag("disney_plus_payment_history_scroll_view")
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title item always comes first, whether or not there are any entries.
        item(content = ComposableSingletonsDisneyPlusPaymentHistoryViewKt.screenTitle)

        if (paymentHistoryList.isEmpty()) {
            item(content = ComposableSingletonsDisneyPlusPaymentHistoryViewKt.emptyScreen)
        } else {
            itemsIndexed(paymentHistoryList) { index, disneyPlusPaymentHistoryState ->
                DisneyPlusPaymentHistoryCardView(disneyPlusPaymentHistoryState, onEachInvoiceClick::invoke)
                // No divider follows the last entry: with 3 entries, dividers are drawn only after
                // indices 0 and 1.
                if (index != paymentHistoryList.size - 1) {
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.dp,
                        color = colorResource(R.color.kis_medium_grey)
                    )
                }
            }
        }
    }
}

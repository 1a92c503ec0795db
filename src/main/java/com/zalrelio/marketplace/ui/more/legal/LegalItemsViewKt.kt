/*
 * Builds a Compose preview of the legal list with two sample entries and callbacks that do
 * nothing, then calls Display so the layout can be viewed.
 */
@file:JvmName("LegalItemsViewKt")

package com.zalrelio.marketplace.ui.more.legal

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zalrelio.common.marketplace.ParcelableNavDirections
import com.zalrelio.marketplace.R

@Preview
@Composable
fun PreviewItemList() {
    // Both sample entries share the same directions, and onClick ignores them, so taps in the
    // preview have no effect.
    LegalItemsView(
        listOf(
            LegalItem(R.string.consent_main_button_title, ParcelableNavDirections(123, Bundle())),
            LegalItem(R.string.consent_cancel_button_title, ParcelableNavDirections(123, Bundle())),
        ),
        onBackClick = {},
        onClick = {}
    )
        .Display()
}

/*
 * Shows a scrolling Compose list of crate choices: a fixed "no crate" row at the top, then one row
 * for each given crate name. The caller owns the selection. selectedItemIndex decides which row
 * shows as checked, and every row passes its index to onClickCrateItem, with -1 standing for the
 * no-crate row.
 */
package com.zalrelio.mss.ui.crateoverlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zalrelio.mss.R

@Preview
@Composable
fun CratesListPreviewSmall() {
    CratesListView(
        padding = PaddingValues(0.dp),
        onClickCrateItem = {},
        crateItems = listOf("Test crate item 1","Test crate item 2", "Test crate item 3"),
        selectedItemIndex = 1
    )
}

/**
 * selectedItemIndex should be -1 or a position in crateItems; any other value leaves every row
 * unchecked.
 */
@Composable
fun CratesListView(
    padding: PaddingValues,
    onClickCrateItem: (Int) -> Unit,
    modifier: Modifier = Modifier,
    crateItems: List<String>? = null,
    selectedItemIndex: Int
) {
    LazyColumn(
        modifier = modifier
            .background(colorResource(id = R.color.kis_white))
            .padding(padding),
        horizontalAlignment = Alignment.CenterHorizontally,
        userScrollEnabled = true
    ) {
        item {
            Spacer(modifier = Modifier.height(24.dp).fillMaxWidth())
            // The -1 index cannot clash with list positions, which start at 0.
            SingleCrateItemView(
                text = stringResource(R.string.mss_crate_no_crate),
                isChecked = selectedItemIndex == -1,
                onClick = onClickCrateItem,
                crateIndex = -1
            )
            Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
        }
        // A null or empty crateItems shows only the no-crate row.
        crateItems?.let{
            if (crateItems.isNotEmpty()) {
                // The index is the position in crateItems, so a selectedItemIndex of 1 checks the
                // second name.
                items(crateItems.size) { index ->
                    SingleCrateItemView(
                        text = crateItems[index],
                        isChecked = selectedItemIndex == index,
                        onClick = onClickCrateItem,
                        crateIndex = index
                    )
                    Spacer(modifier = Modifier.height(16.dp).fillMaxWidth())
                }
            }
        }
    }
}

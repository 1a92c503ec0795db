/*
 * Shows a size-capped overlay that lists crate entries by name, lets the user pick one, and
 * reports the picked entry's barcode when confirm is pressed. The selected index is remembered
 * state inside this composable. List taps write it, and the confirm handler reads it to look the
 * entry up in crateItems. An index of -1 means nothing is picked, so confirm then passes null.
 */
package com.zalrelio.mss.ui.crateoverlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun CrateSuccessOverlayView(modifier: Modifier, crateItems: List<CrateOverlayViewViewModel.CrateListEntry>, onClickConfirmButton: (crateId: String?) -> Unit) {
    // -1 stands for no selection, and remember keeps the index across recompositions.
    val selectedItem = remember { mutableIntStateOf(-1) }

    // Caps the overlay at 70% of screen height and 90% of screen width, so an 800dp-tall screen
    // allows at most 560dp.
    Column(modifier = modifier
        .heightIn(0.dp, (LocalConfiguration.current.screenHeightDp * 0.7f).dp)
        .widthIn(0.dp, (LocalConfiguration.current.screenWidthDp * 0.9f).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
            CrateOverlayHeaderView()
            CratesListView(
                PaddingValues(),
                modifier = Modifier.weight(0.64f, fill = false),
                crateItems = crateItems.map{it.name},
                selectedItemIndex = selectedItem.intValue,
                onClickCrateItem = {
                    clickedIndex -> selectedItem.intValue = clickedIndex
                }
            )
            CrateOverlayBottomView(
                onClickConfirmButton = {
                    val selectedCrateCode = if(selectedItem.intValue != -1){crateItems[selectedItem.intValue].barcode}else{null}
                    onClickConfirmButton(selectedCrateCode)
                }
            )
    }
}

@Preview
@Composable
fun CrateSuccessOverlayViewPreview() {
    // All preview entries share the barcode "123", so only their names tell them apart.
    val crateItems = listOf(CrateOverlayViewViewModel.CrateListEntry("123", "Name1"),
        CrateOverlayViewViewModel.CrateListEntry("123", "Name2"),
        CrateOverlayViewViewModel.CrateListEntry("123", "Name3"),
        CrateOverlayViewViewModel.CrateListEntry("123", "Name4"),
        CrateOverlayViewViewModel.CrateListEntry("123", "Name5"),
        CrateOverlayViewViewModel.CrateListEntry("123", "Name6"),
        CrateOverlayViewViewModel.CrateListEntry("123", "Name7"),
        CrateOverlayViewViewModel.CrateListEntry("123", "Name8"),
        CrateOverlayViewViewModel.CrateListEntry("123", "Name9")
        )
    CrateSuccessOverlayView(
        modifier = Modifier,

        crateItems = crateItems,
        onClickConfirmButton = {}
    )
}

/*
 * Fills the scaffold body with a surface that applies the scaffold padding. It also holds the
 * participants-dialog state used by ShoppingListContent.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class ShoppingListScaffoldContent(
    private val fragment: ShoppingListV2OverviewFragment
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Remembered here, above ShoppingListContent, so the open list survives recomposition.
        // Null means the dialog is closed, and ShoppingListContent sets and clears the value.
        val showParticipantsDialogList = remember { mutableStateOf<ShoppingListV2OverviewViewModel.ShoppingListWithItemCount?>(null) }
        Surface(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
        ) {
            ShoppingListContent(fragment, showParticipantsDialogList)()
        }
    }
}

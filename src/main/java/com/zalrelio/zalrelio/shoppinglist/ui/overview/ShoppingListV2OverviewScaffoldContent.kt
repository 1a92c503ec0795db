/*
 * Builds the scaffold's body. It collects the result flow, the deleted list and the deletion flag
 * as Compose state, and launches one effect keyed on each of the two deletion values. It then
 * draws a full-size surface inside the scaffold's inner padding. The surface content gets the
 * current result, the redesign flag and a remembered holder for the selected list.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

internal class ShoppingListV2OverviewScaffoldContent(
    private val fragment: ShoppingListV2OverviewFragment,
    private val isRedesign: Boolean,
) : @Composable (PaddingValues) -> Unit {
	@OptIn(ExperimentalComposeUiApi::class)
	@Composable
	override fun invoke(innerPadding: PaddingValues) {
		// Until the flow emits, the result is None, so the first frame renders the empty state
		// rather than waiting.
		val value = fragment.viewModel.resultFlow.collectAsState(
                ShoppingListV2OverviewViewModel.ResultState.None,
            ).value
		// The holder survives recompositions and starts as null, meaning no list is selected; the
		// surface content shares this same instance.
		val uIState = remember {
                mutableStateOf(
                    null as ShoppingListV2OverviewViewModel.ShoppingListWithItemCount?,
                )
            }
		val isDeleted = fragment.viewModel.isDeletedList.collectAsState().value
		val deletedList = fragment.viewModel.deletedList.collectAsState().value
		// The effect restarts only when deletedList changes. The effect object built on later
		// recompositions with the same key is ignored, so it acts on the value captured at launch.
		LaunchedEffect(
            deletedList,
            ShoppingListV2OverviewDeletedListEffect(deletedList, fragment),
        )
		// Keyed on the flag alone, so a repeated true or false emission does not rerun this
		// effect.
		LaunchedEffect(
            isDeleted,
            ShoppingListV2OverviewRedesignEffect(isDeleted, fragment),
        )
		Surface(
            // Test tags are exposed as resource ids for UI tests.
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .semantics { testTagsAsResourceId = true },
            content = ShoppingListV2OverviewSurfaceContent(
                value,
                fragment,
                isRedesign,
                uIState,
            ),
        )
    }
}

/*
 * Builds the home screen's collapsing toolbar from two view model flows and passes the scrolling
 * body to ScrollableTeaserColumn with the same HomeV2State.
 */
package com.zalrelio.zalrelio.homescreen

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalrelio.zalrelio.homescreen.toolbar.CollapsingToolbar

internal class HomeCollapsingToolbarContent(
    private val fragment: HomeFragment,
    private val activeTeaser: HomeV2State,
) {
    @Composable
    fun invoke() {
        CollapsingToolbar(
            modifier = Modifier.background(color = MaterialTheme.colorScheme.surface),
            customerInfoData = fragment.homeViewModel.customerToolbarData.collectAsState().value,
            homeStoreInfoUiState = fragment.homeStoreInfoMapper.toHomeStoreInfoUiState(
                fragment.homeViewModel.homeStoreData.collectAsState().value,
            ),
            body = { scroll ->
                ScrollableTeaserColumn(fragment, activeTeaser).invoke(scroll)
            },
            onStoreDetail = remember(fragment) { StoreDetailAction(fragment) },
            onLoyaltyHelpCenter = remember(fragment) { LoyaltyHelpCenterAction(fragment) },
        )
    }
}

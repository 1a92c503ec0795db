/*
 * Bundles the home screen header's store state, optional customer toolbar data, click and layout
 * callbacks, a composable stories slot and a feature flag into one value.
 */
package com.zalrelio.zalrelio.homescreen.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates
import com.zalrelio.zalrelio.homescreen.model.CustomerToolbarData
import com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation.HomeStoreInfoUiState

/**
 * Equality compares every property, so a freshly created lambda makes two otherwise identical
 * instances unequal.
 */
data class HeaderData(
    val homeStoreInfoUiState: HomeStoreInfoUiState,
    val customerToolbarData: CustomerToolbarData?,
    val onOpenStoreDetail: () -> Unit,
    val onOpenLoyaltyHelp: () -> Unit,
    val onGloballyPositioned: (LayoutCoordinates) -> Unit,
    val onStoriesMeasured: (Float) -> Unit,
    val socialStoriesContent: @Composable () -> Unit,
    val onStoriesReload: (Boolean) -> Unit,
    val isXtraEnabled: Boolean,
)

package com.zalrelio.zalrelio.homescreen.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.zalrelio.zalrelio.homescreen.model.CustomerToolbarData
import com.zalrelio.zalrelio.homescreen.ui.homeStoreInformation.HomeStoreInfoUiState

// Toolbar with empty store and customer data, empty scroll content and no-op callbacks
internal val collapsingToolbarPreviewContent: @Composable () -> Unit = {
    CollapsingToolbar(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
        HomeStoreInfoUiState(0, 0, ""),
        CustomerToolbarData("", 0, true, false, null),
        { _ -> },
        {},
        {}
    )
}

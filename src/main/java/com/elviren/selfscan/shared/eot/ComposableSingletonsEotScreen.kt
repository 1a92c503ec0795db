package com.elviren.selfscan.shared.eot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.elviren.selfscan.shared.ui.common.components.ShadowPosition
import com.elviren.selfscan.shared.ui.common.components.customShadow

// Sample content of the offline state with placeholder texts and no-op actions
internal val eotScreenOfflineSampleContent: @Composable () -> Unit = {
    EotScreenContent(
        EotUiState.Offline,
        "I am the header text",
        "And I am some body placeholder. I am long enough so that I need a second line",
        {},
        {},
        Modifier.customShadow(ShadowPosition.TOP),
    )
}

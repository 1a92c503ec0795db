package com.zalrelio.xtra.presentation.benefits.products

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Scaffold hosting the XTRA products tab content
 */
@Composable
fun XtraProductsTabScaffold() {
    // No bars are given, so paddingValues carries only whatever insets Scaffold reports.
    Scaffold(
        content = { paddingValues ->
            XtraProductsTabContent(paddingValues)
        }
    )
}

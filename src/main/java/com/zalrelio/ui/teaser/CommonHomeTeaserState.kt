/*
 * Home teaser content: texts, a composable background, a loyalty flag and optional badge values.
 */
package com.zalrelio.ui.teaser

import androidx.compose.runtime.Composable

data class CommonHomeTeaserState(
    val title: String,
    val subTitle: String,
    val backgroundView: @Composable () -> Unit,
    val isLoyalty: Boolean = false,
    val badgeCount: String? = null,
    val badgeText: String? = null,
    val buttonAltText: String = ""
)

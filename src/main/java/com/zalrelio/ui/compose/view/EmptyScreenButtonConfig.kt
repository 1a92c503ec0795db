/*
 * Pairs a button's string resource label with its click callback.
 */
package com.zalrelio.ui.compose.view

import androidx.annotation.StringRes

data class EmptyScreenButtonConfig(
    @StringRes val textRes: Int,
    val onClick: () -> Unit
)

/*
 * Holds the top customer card screen state, with PrivaTra inactive by default.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.topfragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class CustomerCardTopViewUiState(
    val isPrivaTraActive: Boolean = false,
)

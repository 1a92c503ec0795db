/*
 * Pairs a string resource id with a mutable StepState for one checkout step.
 */
package com.zalrelio.mss.ui.checkout

import androidx.annotation.StringRes

data class CheckoutStep(
    @StringRes val textId: Int,
    var state: StepState
)

/*
 * Models the activation button as Activate or Activated, each optionally carrying points, or
 * Loading with none.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.button

import androidx.compose.runtime.Immutable

@Immutable
sealed class XtraActivationButtonState {
    data class Activate(val pointsAmount: Int? = null) : XtraActivationButtonState()
    data class Activated(val pointsAmount: Int? = null) : XtraActivationButtonState()
    object Loading : XtraActivationButtonState()
}

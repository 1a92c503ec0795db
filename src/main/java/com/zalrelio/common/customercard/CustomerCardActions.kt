/*
 * Immutable value holding two nullable toast flags and the source the screen was opened from.
 */
package com.zalrelio.common.customercard

import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum

data class CustomerCardActions(
    val showSavePaperToggleOffToast: Boolean?,
    val showSavePaperToggleOnToast: Boolean?,
    val openedFrom: PrivatraOpenedFromEnum?
)

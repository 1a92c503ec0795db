package com.zalrelio.common.facade

import androidx.annotation.StringRes

/**
 * Shows the app's snackbars for code that has no view of its own.
 */
interface SnackBarManagerFacade {
    fun showInfoErrorSnackbar(@StringRes translationId: Int)
}

package com.zalrelio.xtra.presentation.util

import com.zalrelio.uicore.snackbar.KSnackbarManager
import javax.inject.Inject

/**
 * Hands the app's snackbar manager to the Xtra composables, which read it through their Hilt entry
 * points since a composable cannot take constructor injection.
 */
class SnackbarManagerProvider @Inject constructor(
    val kSnackbarManager: KSnackbarManager
)

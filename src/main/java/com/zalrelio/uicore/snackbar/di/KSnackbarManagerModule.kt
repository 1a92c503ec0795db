package com.zalrelio.uicore.snackbar.di

import android.content.Context
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.snackbar.KSnackbarManager_
import com.zalrelio.uicore.snackbar.UiSnackBarCallbackProvider
import com.zalrelio.uicore.snackbar.UiSnackBarCallbackProvider_

/**
 * Provides K-Snackbar dependencies.
 */
@Suppress("UtilityClassWithPublicConstructor")
class KSnackbarManagerModule {

  /**
   * Returns the instance from the generated KSnackbarManager_ factory for this context.
   */
  fun provideKSnackbarManager(context: Context): KSnackbarManager =
      KSnackbarManager_.getInstance_(context)

  /**
   * Returns the callback provider from its generated factory for this context.
   */
  fun provideUiCallbackProvider(context: Context): UiSnackBarCallbackProvider =
      UiSnackBarCallbackProvider_.getInstance_(context)
}

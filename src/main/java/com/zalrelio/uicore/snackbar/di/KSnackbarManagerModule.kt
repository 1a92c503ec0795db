/*
 * Lets Hilt inject the snackbar manager and its UI callback provider app-wide by binding each type
 * to what its underscore class's getInstance_ factory returns for the application context.
 */
package com.zalrelio.uicore.snackbar.di

import android.content.Context
import com.zalrelio.uicore.snackbar.KSnackbarManager
import com.zalrelio.uicore.snackbar.KSnackbarManager_
import com.zalrelio.uicore.snackbar.UiSnackBarCallbackProvider
import com.zalrelio.uicore.snackbar.UiSnackBarCallbackProvider_
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Provides K-Snackbar dependencies.
 */
@Suppress("UtilityClassWithPublicConstructor")
@Module
@InstallIn(SingletonComponent::class)
class KSnackbarManagerModule {

  /**
   * No scope annotation, so Hilt calls this for every injection; whether callers share one manager
   * depends on what getInstance_ returns.
   */
  @Provides
  fun provideKSnackbarManager(@ApplicationContext context: Context): KSnackbarManager =
      KSnackbarManager_.getInstance_(context)

  /**
   * Same application-context lookup as above, applied to the callback provider.
   */
  @Provides
  fun provideUiCallbackProvider(@ApplicationContext context: Context): UiSnackBarCallbackProvider =
      UiSnackBarCallbackProvider_.getInstance_(context)
}

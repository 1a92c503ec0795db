/*
 * Binds the VersionCheckManager interface in the singleton component to the object
 * VersionCheckManagerImplManager_.getInstance_ returns for the application context.
 */
package com.zalrelio.uicore.snackbar.di

import android.content.Context
import com.zalrelio.uicore.snackbar.VersionCheckManager
import com.zalrelio.uicore.snackbar.VersionCheckManagerImplManager_
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Provides access to the [VersionCheckManager] implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
class VersionCheckModule {

  /**
   * The return type is the interface, so injection sites depend only on VersionCheckManager; being
   * unscoped, this runs per injection.
   */
  @Provides
  fun provideVersionCheckManager(@ApplicationContext context: Context): VersionCheckManager =
      VersionCheckManagerImplManager_.getInstance_(context)
}

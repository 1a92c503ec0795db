package com.zalrelio.uicore.snackbar.di

import android.content.Context
import com.zalrelio.uicore.snackbar.VersionCheckManager
import com.zalrelio.uicore.snackbar.VersionCheckManagerImplManager_

/**
 * Provides access to the [VersionCheckManager] implementation.
 */
class VersionCheckModule {

  /**
   * Returns the instance from the generated VersionCheckManagerImplManager_ factory.
   */
  fun provideVersionCheckManager(context: Context): VersionCheckManager =
      VersionCheckManagerImplManager_.getInstance_(context)
}

package com.zalrelio.crmgames.di

import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.crmgames.ui.dialogs.GamesDialogHelper
import com.zalrelio.uicore.navigation.ViewManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class GamesDialogHelperModule {

    /**
     * The helper takes its view manager and Xtra flags in its constructor (its AndroidAnnotations
     * GamesDialogHelper_ is of an earlier version).
     */
    @Provides
    fun provideGamesDialogHelper(viewManager: ViewManager, xtraFeaturesManagerImpl: XtraFeaturesManagerImpl): GamesDialogHelper =
        GamesDialogHelper(viewManager, xtraFeaturesManagerImpl)

}

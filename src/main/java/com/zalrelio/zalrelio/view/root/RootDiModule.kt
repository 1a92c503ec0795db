/*
 * Registers a Hilt module in the singleton component that builds MenuConfigurator, passing each
 * injected dependency straight to its constructor by name.
 */
package com.zalrelio.zalrelio.view.root

import com.zalrelio.storefeatures.wifi.data.WifiRepository
import android.content.Context

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule
import com.zalrelio.zalrelio.view.root.usecase.XtraRootModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class RootDiModule {

    /**
     * Without a scope annotation each injection request gets a new MenuConfigurator, which
     * rebuilds its module lists and starts its own eagerly shared flow.
     */
    @Provides
    fun provideMenuConfigurator(
        featuresManager: FeaturesManager,
        loginHelper: LoginHelper,
        xtraFeaturesManager: XtraFeaturesManagerImpl,
        @ApplicationContext context: Context,
        profileRootModule: ProfileRootModule,
        xtraRootModule: XtraRootModule,
        wifiRepository: WifiRepository,
    ) =
        MenuConfigurator(
            featuresManager = featuresManager,
            loginHelper = loginHelper,
            xtraFeaturesManager = xtraFeaturesManager,
            context = context,
            profileRootModule = profileRootModule,
            xtraRootModule = xtraRootModule,
            wifiRepository = wifiRepository)
}

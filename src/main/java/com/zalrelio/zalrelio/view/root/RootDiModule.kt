package com.zalrelio.zalrelio.view.root

import android.content.Context

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.view.root.usecase.ProfileRootModule
import com.zalrelio.zalrelio.view.root.usecase.XtraRootModule

/**
 * Builds the bottom bar configurator from its injected dependencies, passing each argument by
 * name.
 */
class RootDiModule {

    fun provideMenuConfigurator(
        featuresManager: FeaturesManager,
        loginHelper: LoginHelper,
        xtraFeaturesManager: XtraFeaturesManagerImpl,
        context: Context,
        profileRootModule: ProfileRootModule,
        xtraRootModule: XtraRootModule,
    ) =
        MenuConfigurator(
            featuresManager = featuresManager,
            loginHelper = loginHelper,
            xtraFeaturesManager = xtraFeaturesManager,
            context = context,
            profileRootModule = profileRootModule,
            xtraRootModule = xtraRootModule)
}

/*
 * Supplies the entry-flow navigation helper to Hilt's singleton component, building it from five
 * injected dependencies passed by name.
 */
package com.zalrelio.mss.ui.navigation

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsManager
import com.zalrelio.mss.ui.helper.MSSLocationHelper
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.uicore.navigation.ViewManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class NavigationModule {

    /**
     * This method has no scope annotation, so Dagger builds a new helper each time one is
     * requested, even though the module is installed in the singleton component.
     */
    @Provides
    fun provideMSSEntryNavigationHelper(
        viewManager: ViewManager,
        basketProvider: BasketProvider,
        mssTermsAndConditionsManager: MSSTermsAndConditionsManager,
        mssLocationHelper: MSSLocationHelper,
        featuresManager: FeaturesManager
    ): MSSEntryNavigationHelper {
        return MSSEntryNavigationHelper(
            basketProvider = basketProvider,
            viewManager = viewManager,
            mssTermsAndConditionsManager = mssTermsAndConditionsManager,
            mssLocationHelper = mssLocationHelper,
            featuresManager = featuresManager,
        )
    }
}

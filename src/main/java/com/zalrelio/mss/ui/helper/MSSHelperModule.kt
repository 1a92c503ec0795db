/*
 * Hilt module installed in the singleton component that tells Dagger how to build the location
 * validator, the location helper and the badge helper. The location helper takes the validator
 * that this module also provides. None of the methods has a scope annotation, so Dagger creates a
 * new instance for each injection rather than sharing one.
 */
package com.zalrelio.mss.ui.helper

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.facade.MSSFacade
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MSSHelperModule {

    @Provides
    fun provideMssUserLocationValidator(
        userLocationProvider: UserLocationProvider
    ) = MSSUserLocationValidator(userLocationProvider)

    @Provides
    fun provideMssLocationHelper(
        userLocationProvider: UserLocationProvider,
        featuresManager: FeaturesManager,
        mssUserLocationValidator: MSSUserLocationValidator,
        mssFacade: MSSFacade
    ) = MSSLocationHelper(
        userLocationProvider,
        featuresManager,
        mssUserLocationValidator,
        mssFacade
    )

    @Provides
    fun provideMSSBadgeHelper(
        mssPersistenceManager: MSSPersistenceManager
    ) = MSSBadgeHelper(
        mssPersistenceManager
    )
}

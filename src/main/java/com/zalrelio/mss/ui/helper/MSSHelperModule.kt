package com.zalrelio.mss.ui.helper

import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.facade.MSSFacade

/**
 * Plain factory methods with no caching, so each call builds a new instance.
 */
class MSSHelperModule {

    fun provideMssUserLocationValidator(
        userLocationProvider: UserLocationProvider
    ) = MSSUserLocationValidator(userLocationProvider)

    /**
     * The validator is taken as a parameter rather than built here. Callers must supply one, for
     * example from provideMssUserLocationValidator.
     */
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

    fun provideMSSBadgeHelper(
        mssPersistenceManager: MSSPersistenceManager
    ) = MSSBadgeHelper(
        mssPersistenceManager
    )
}

package com.zalrelio.zalrelio.utils

import android.content.Context
import com.zalrelio.common.util.AreNotificationsEnabledUseCase
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager
import com.zalrelio.zalrelio.shoppinglist.utils.ShoppingListAnalyticsManager_
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer
import com.zalrelio.zalrelio.utils.inappsurvey.InAppReviewer_
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCaseImpl
import com.zalrelio.util.buildconfig.GetBuildTypeUseCase

class UtilsModule {

    /**
     * BottomNavigationUtil is an object, so every call returns the same instance.
     */
    fun provideBottomNavigationUtil(): BottomNavigationUtil {
        return BottomNavigationUtil
    }

    fun provideShoppingListAnalyticsManager(context: Context) : ShoppingListAnalyticsManager{
        // Goes through the generated class so its @Bean fields get injected; calling the
        // constructor directly would leave the lateinit fields unset.
        return ShoppingListAnalyticsManager_.getInstance_(context)
    }

    fun provideInAppReviewer(context: Context) : InAppReviewer {
        // Same as above: InAppReviewer's featuresManager and settingsPersister are only filled by
        // the generated getInstance_.
        return InAppReviewer_.getInstance_(context)
    }

    fun provideGetBuildFlavorUseCase(): GetBuildFlavorUseCase {
        return GetBuildFlavorUseCaseImpl
    }

    fun provideGetBuildTypeUseCase(): GetBuildTypeUseCase {
        return GetBuildTypeUseCaseImpl
    }

    /**
     * Creates a new instance on each call, holding the given context.
     */
    fun provideAreNotificationsEnabledUseCaseImpl(context: Context) : AreNotificationsEnabledUseCase {
        return AreNotificationsEnabledUseCaseImpl(context)
    }
}

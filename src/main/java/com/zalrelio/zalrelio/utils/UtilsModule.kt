/*
 * Hilt module in the singleton component that hands out utility objects. Kotlin objects are
 * returned as they are, and the two AndroidAnnotations beans come from their generated
 * getInstance_ factories with the application context. The notifications check is built around
 * that context, and because none of the providers is scoped, every injection gets a fresh call.
 */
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
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class UtilsModule {

    @Provides
    fun provideBottomNavigationUtil(): BottomNavigationUtil {
        return BottomNavigationUtil
    }

    @Provides
    fun provideShoppingListAnalyticsManager(@ApplicationContext context: Context) : ShoppingListAnalyticsManager{
        return ShoppingListAnalyticsManager_.getInstance_(context)
    }

    @Provides
    fun provideInAppReviewer(@ApplicationContext context: Context) : InAppReviewer {
        // Going through the generated InAppReviewer_ lets AndroidAnnotations fill the @Bean
        // fields; a plain constructor would leave featuresManager and settingsPersister unset.
        return InAppReviewer_.getInstance_(context)
    }

    @Provides
    fun provideGetBuildFlavorUseCase(): GetBuildFlavorUseCase {
        return GetBuildFlavorUseCaseImpl
    }

    @Provides
    fun provideGetBuildTypeUseCase(): GetBuildTypeUseCase {
        return GetBuildTypeUseCaseImpl
    }

    @Provides
    fun provideAreNotificationsEnabledUseCaseImpl(@ApplicationContext context: Context) : AreNotificationsEnabledUseCase {
        return AreNotificationsEnabledUseCaseImpl(context)
    }
}

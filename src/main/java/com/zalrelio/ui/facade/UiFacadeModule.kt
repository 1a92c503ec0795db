/*
 * A Hilt module in the singleton component that supplies UiFacade using the application context.
 * The provider is unscoped, so it runs at every injection.
 */
package com.zalrelio.ui.facade

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class UiFacadeModule {

    @Provides
    fun provideUiFacade(@ApplicationContext context: Context): UiFacade {
        // Any sharing of the instance depends on getInstance_, not on Hilt scoping.
        return UiFacade_.getInstance_(context)
    }

}

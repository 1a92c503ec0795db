/*
 * Binds the profile repository and navigation handler in the singleton component by delegating to
 * their getInstance_ accessors with the application context.
 */
package com.zalrelio.zalrelio.profile

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ProfileModule {

    @Provides
    fun provideMoreRepository(
        @ApplicationContext context: Context
    ): ProfileRepository = ProfileRepository_.getInstance_(context)

    /**
     * With no Dagger scope here, each injection calls getInstance_; the handler's singleton bean
     * scope makes that one shared object, so state stored by init is visible to every injector.
     */
    @Provides
    fun provideMoreNavigationHandler(
        @ApplicationContext context: Context
    ): ProfileNavigationHandler = ProfileNavigationHandler_.getInstance_(context)
}

/*
 * Binds LoginNavigatorFacade in the singleton component to the LoginHelper_ instance that
 * getInstance_ returns for the application context, so Hilt consumers reach the annotation-built
 * helper.
 */
package com.zalrelio.zalrelio.login

import android.content.Context

import com.zalrelio.ui.facade.LoginNavigatorFacade
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class LoginModule {
    @Provides
    fun provideLoginNavigatorFacade(
        @ApplicationContext context: Context
    ): LoginNavigatorFacade = LoginHelper_.getInstance_(context)
}

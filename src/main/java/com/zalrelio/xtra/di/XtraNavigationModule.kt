/*
 * Tells Hilt to supply XtraNavigatorImpl wherever XtraNavigator is injected, with the binding
 * installed in the app-wide singleton component.
 */
package com.zalrelio.xtra.di

import com.zalrelio.xtra.contract.navigation.XtraNavigator
import com.zalrelio.xtra.presentation.navigation.XtraNavigatorImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class XtraNavigationModule {

    @Binds
    abstract fun bindXtraNavigator(impl: XtraNavigatorImpl): XtraNavigator
}

/*
 * Tells Hilt to supply LocalizationManagerImpl wherever LocalizationManager is injected, in the
 * application-wide singleton component.
 */
package com.elviren.selfscan.shared.localization.di

import com.elviren.selfscan.shared.localization.LocalizationManager
import com.elviren.selfscan.shared.localization.LocalizationManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LocalizationModule {
    /**
     * Dagger must be able to build LocalizationManagerImpl itself, or the graph fails to compile.
     */
    @Binds
    abstract fun bindsLocalizationManagerImpl(
        localizationManager: LocalizationManagerImpl
    ): LocalizationManager
}

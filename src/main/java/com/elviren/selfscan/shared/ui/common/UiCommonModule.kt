/*
 * Registers a Hilt binding in the application-wide singleton component, so requests for
 * DrawableManager are served by DrawableManagerImpl.
 */
package com.elviren.selfscan.shared.ui.common

import com.elviren.selfscan.shared.ui.common.drawables.DrawableManager
import com.elviren.selfscan.shared.ui.common.drawables.DrawableManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Module containing common UI dependencies, such as the drawable manager.
 */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class UiCommonModule {
    @Binds
    abstract fun bindsDrawableManagerImpl(drawableManagerImpl: DrawableManagerImpl): DrawableManager
}

package com.zalrelio.zalrelio.log

import com.zalrelio.uicore.baseview.FeatureFlagPreferenceFragmentFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.multibindings.IntoSet

/**
 * Adds this factory to a set of FeatureFlagPreferenceFragmentFactory, so other modules can
 * contribute entries alongside it.
 */
@Module
@InstallIn(ActivityComponent::class)
interface FeatureFlagModule {
    @Binds
    @IntoSet
    fun bindFeatureFlagPreferenceFragmentFactory(impl : FeatureFlagPreferenceFragmentFactoryImpl): FeatureFlagPreferenceFragmentFactory
}

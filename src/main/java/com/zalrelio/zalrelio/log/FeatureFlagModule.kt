package com.zalrelio.zalrelio.log

import com.zalrelio.uicore.baseview.FeatureFlagPreferenceFragmentFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Binds the one FeatureFlagPreferenceFragmentFactory the profile screen injects (it asks for the factory, not a
 * set of them).
 */
@Module
@InstallIn(ActivityComponent::class)
interface FeatureFlagModule {
    @Binds
    fun bindFeatureFlagPreferenceFragmentFactory(impl : FeatureFlagPreferenceFragmentFactoryImpl): FeatureFlagPreferenceFragmentFactory
}

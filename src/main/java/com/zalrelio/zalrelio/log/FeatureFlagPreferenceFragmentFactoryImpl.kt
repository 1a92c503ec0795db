/*
 * Creates the feature-flag preference fragment on request for code that depends only on the
 * factory interface.
 */
package com.zalrelio.zalrelio.log

import com.zalrelio.uicore.baseview.FeatureFlagPreferenceFragmentFactory
import com.zalrelio.uicore.baseview.KlFragment
import javax.inject.Inject

class FeatureFlagPreferenceFragmentFactoryImpl @Inject constructor() : FeatureFlagPreferenceFragmentFactory {
    override fun build(): KlFragment {
        // Each call returns a new fragment, and no instance is kept or reused.
        return FeatureFlagPreferenceFragment()
    }
}

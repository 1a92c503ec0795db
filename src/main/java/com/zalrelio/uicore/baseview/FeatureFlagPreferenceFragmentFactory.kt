/*
 * Factory contract whose single build method returns a same-package KlFragment.
 */
package com.zalrelio.uicore.baseview

interface FeatureFlagPreferenceFragmentFactory {

    fun build(): KlFragment
}

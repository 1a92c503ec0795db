package com.zalrelio.uicore.navigation

import androidx.fragment.app.Fragment
import com.zalrelio.uicore.baseview.KlFragment

/**
 * Shows [fragment] as it is; back from it leads to the screen [backFragment] makes (the ViewManager keys the
 * custom back fragment by the shown fragment).
 */
fun KlCustomBackstackFragment(backFragment: () -> KlFragment, fragment: KlFragment): KlFragment =
    object : KlFragment by fragment, KlCustomBackstackFragment {
        override fun getFragment(): Fragment = fragment.getFragment()

        override fun getCustomBackFragment() = object : KlCustomBackstackFragment.CustomBackFragment {
            override fun createBackFragment(): KlFragment = backFragment()
        }
    }

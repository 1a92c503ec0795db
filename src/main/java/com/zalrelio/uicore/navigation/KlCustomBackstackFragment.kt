package com.zalrelio.uicore.navigation

import androidx.fragment.app.Fragment
import com.zalrelio.uicore.baseview.KlFragment

/**
 * A screen whose back press shows a given fragment instead of popping the back stack.
 */
interface KlCustomBackstackFragment {
    fun getFragment(): Fragment?

    fun getCustomBackFragment(): CustomBackFragment?

    /**
     * Makes the fragment that back leads to.
     */
    interface CustomBackFragment {
        fun createBackFragment(): KlFragment?
    }
}

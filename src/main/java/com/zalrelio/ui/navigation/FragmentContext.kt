package com.zalrelio.ui.navigation

import androidx.fragment.app.Fragment

/**
 * A root fragment that keeps its own back stack and so can host the ViewManager.
 */
interface FragmentContext {
    fun getFragment(): Fragment
}

/*
 * Hooks that receive the fragment that resumed or stopped; nothing here enforces their order.
 */
package com.zalrelio.ui.animation

import androidx.fragment.app.Fragment

interface FragmentChangedListener {

    fun onFragmentResumed(fragment: Fragment)

    fun onFragmentStopped(fragment: Fragment)
}

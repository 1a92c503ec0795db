/*
 * Exposes an optional child fragment manager and two root-start navigation calls.
 */
package com.zalrelio.ui.facade

import androidx.fragment.app.FragmentManager

interface BottomNavigationFacade {

    val childFragmentManager: FragmentManager?

    fun goToOfferRootStart()

    fun goToMoreRootStart()

}

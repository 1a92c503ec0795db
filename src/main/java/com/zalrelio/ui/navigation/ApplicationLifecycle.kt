package com.zalrelio.ui.navigation

import com.zalrelio.ui.animation.FragmentChangedListener

/**
 * The app's lifecycle tracker, as the ui library sees it: it tells one listener when the shown
 * fragment changes.
 */
interface ApplicationLifecycle {
    fun setFragmentChangedListener(listener: FragmentChangedListener?)
}

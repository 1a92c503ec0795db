package com.zalrelio.zalrelio

/**
 * A tab's root fragment in one of the main screen's frames (RootFragment): the navigation handlers
 * send it back to its start screen, and it hears when its tab is selected again.
 */
interface MainFragment {
    fun goToStart()

    fun onReselected()
}

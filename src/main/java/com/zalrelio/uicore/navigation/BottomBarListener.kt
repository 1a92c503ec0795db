/*
 * Declares a single callback through which an implementer receives a Fragment to adjust the bottom
 * bar.
 */
package com.zalrelio.uicore.navigation

import androidx.fragment.app.Fragment

interface BottomBarListener {

    fun modifyBottomBar(fragment: Fragment)
}

/*
 * Declares two navigation actions, each driven through a NavController that the caller passes in.
 */
package com.zalrelio.common.facade.homenavprovider

import androidx.navigation.NavController

interface HomeNavGraphNavigator {
    fun navigateToWofFragment(navController: NavController)
    fun navigateToContentPartnership(navController: NavController)
}

/*
 * Navigates to a given URL through the NavController that the caller supplies.
 */
package com.zalrelio.kscan

import androidx.navigation.NavController

interface KScanTermsAndConditionsWebViewNavigation {
    fun navigate(navController: NavController, url: String)
}

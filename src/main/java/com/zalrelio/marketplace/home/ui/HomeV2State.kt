/*
 * Describes what the home web view loads: its address, request headers, a debugging flag and the
 * navigation source.
 */
package com.zalrelio.marketplace.home.ui

data class HomeV2State (
    val url: String,
    val headers: Map<String, String>,
    val debuggingEnabled: Boolean,
    val navigationSource: NavigationSource = NavigationSource.Other
)

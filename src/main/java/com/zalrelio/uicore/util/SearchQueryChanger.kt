/*
 * Callback contract with two separate notifications: a non-null changed query and a boolean
 * tracking flag.
 */
package com.zalrelio.uicore.util

interface SearchQueryChanger {
    fun onSearchQueryChanged(query: String)
    fun onTrackSearch(shouldTrack: Boolean)
}

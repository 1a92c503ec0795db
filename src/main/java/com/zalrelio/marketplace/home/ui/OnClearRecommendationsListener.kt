/*
 * Callback with a single method and no arguments, called when the clear action is clicked.
 */
package com.zalrelio.marketplace.home.ui

interface OnClearRecommendationsListener {
    fun onClearClicked()
}

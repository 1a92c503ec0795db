/*
 * Single callback for a clear click; the implementer decides what clearing does.
 */
package com.zalrelio.marketplace.home.ui

interface HomeListener {
    fun onClearClicked()
}

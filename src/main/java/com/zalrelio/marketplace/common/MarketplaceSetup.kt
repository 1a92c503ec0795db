/*
 * Keeps one process-wide mutable flag in a singleton object.
 */
package com.zalrelio.marketplace.common

object MarketplaceSetup {
    /**
     * Starts false and has no synchronization, so any caller can reassign it.
     */
    var consentCancelled: Boolean = false
}

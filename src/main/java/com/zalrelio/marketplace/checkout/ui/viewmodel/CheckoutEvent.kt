/*
 * Closed set of checkout inputs: a session refresh plus page and resource load signals, whose URL
 * is nullable except for resource errors.
 */
package com.zalrelio.marketplace.checkout.ui.viewmodel

internal sealed class CheckoutEvent {
    object RefreshSession: CheckoutEvent()
    data class PageLoadStarted(val url: String?): CheckoutEvent()
    data class PageLoadFinished(val url: String?): CheckoutEvent()
    data class ResourceLoadError(val url: String, val errorDescription: String): CheckoutEvent()
}

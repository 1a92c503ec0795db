/*
 * Sealed set of cookie events: cleared, or created with the cookie string.
 */
package com.zalrelio.marketplace.persistence

sealed class CookieEffect {
    object OnCookieCleared : CookieEffect()
    data class OnCookieCreated(val cookie: String) : CookieEffect()
}

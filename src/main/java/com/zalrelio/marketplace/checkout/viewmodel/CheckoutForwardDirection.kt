/*
 * Lists where checkout may move forward: nowhere (NONE) or to PROFILE.
 */
package com.zalrelio.marketplace.checkout.viewmodel

enum class CheckoutForwardDirection {
    NONE,
    PROFILE
}

/*
 * The two choices a user can make on the consent dialog.
 */
package com.zalrelio.marketplace.consent.ui

enum class ConsentAction {
    ACCEPT,
    CANCEL
}

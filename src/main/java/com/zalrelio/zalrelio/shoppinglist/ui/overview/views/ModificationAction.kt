/*
 * Five distinct actions that callers can branch on by value.
 */
package com.zalrelio.zalrelio.shoppinglist.ui.overview.views

enum class ModificationAction {
    COLOR,
    NAME,
    SHARE,
    DELETE,
    SHOW_PARTICIPANTS
}

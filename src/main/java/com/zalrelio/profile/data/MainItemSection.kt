/*
 * Sections that a main profile row can be assigned to.
 */
package com.zalrelio.profile.data

enum class MainItemSection {
    MY_ACCOUNT,
    MY_STORE,
    MARKETPLACE,
    APP_SETTINGS
}

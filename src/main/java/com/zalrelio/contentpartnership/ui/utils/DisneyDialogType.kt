/*
 * Names three dialog kinds: no internet, error and retry.
 */
package com.zalrelio.contentpartnership.ui.utils

enum class DisneyDialogType {
    NO_INTERNET,
    ERROR,
    RETRY
}

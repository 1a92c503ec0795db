/*
 * Groups integer entry-screen codes in an annotation kept only in source.
 */
package com.zalrelio.mss.ui.navigation

@Retention(AnnotationRetention.SOURCE)
annotation class EntryScreens {
    companion object {
        const val OUT = 0
        const val TERMS = 2
        const val CONFIRM_STORE = 3
    }
}

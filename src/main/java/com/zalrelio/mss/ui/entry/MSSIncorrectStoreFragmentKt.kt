/*
 * Holds the request key shared by the wrong-store dialog and its result listener.
 */
@file:JvmName("MSSIncorrectStoreFragmentKt")

package com.zalrelio.mss.ui.entry

/**
 * The dialog and the listener must use this same string, or the result is never delivered.
 */
const val WRONG_STORE_DIALOG_REQUEST_KEY = "MSS Wrong Store Dialog"

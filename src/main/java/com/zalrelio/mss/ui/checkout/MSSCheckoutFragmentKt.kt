/*
 * Holds the fragment-result key posted when checkout completion is confirmed.
 */
@file:JvmName("MSSCheckoutFragmentKt")

package com.zalrelio.mss.ui.checkout

const val CHECKOUT_DONE_REQUEST_KEY = "MSSCheckoutDone"

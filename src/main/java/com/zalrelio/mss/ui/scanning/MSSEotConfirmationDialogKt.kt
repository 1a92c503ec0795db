/*
 * Holds compile-time string keys for an EOT confirmation request and its result.
 */
@file:JvmName("MSSEotConfirmationDialogKt")

package com.zalrelio.mss.ui.scanning

const val EOT_CONFIRMATION_REQUEST_KEY = "MSS EOT Confirmation"
const val EOT_CONFIRMATION_RESULT = "MSS EOT Confirmation result"

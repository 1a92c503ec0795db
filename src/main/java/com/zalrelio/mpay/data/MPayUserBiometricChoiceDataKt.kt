/*
 * Declares a single top-level compile-time string constant for this package.
 */
package com.zalrelio.mpay.data

/**
 * Being const, the value is inlined wherever it is referenced.
 */
const val MPAY_BIOMETRIC_CHOICE_DATA_DOCUMENT_ID = "mpaybiometricchoicedata"

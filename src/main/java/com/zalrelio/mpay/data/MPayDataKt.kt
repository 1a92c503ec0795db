package com.zalrelio.mpay.data

/**
 * Document ID used for storing mpay related preferences in shared preferences database.
 */
const val MPAY_PREFERENCES_DOCUMENT_ID: String = "mpaypreferences"

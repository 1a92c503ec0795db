/*
 * Holds two document id constants, which Java reaches through the class MSSDataKt.
 */
@file:JvmName("MSSDataKt")

package com.zalrelio.mss.data

const val DATA_DOCUMENT_ID = "mssdata"
const val PREFS_DOCUMENT_ID = "msspreferences"

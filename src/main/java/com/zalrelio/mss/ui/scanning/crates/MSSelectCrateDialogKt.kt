/*
 * Keys shared by the crate dialog and listeners for its result.
 */
@file:JvmName("MSSelectCrateDialogKt")

package com.zalrelio.mss.ui.scanning.crates

const val SELECT_CRATE_REQUEST_KEY = "MSS Select Crate"
const val SELECTED_CRATE_BARCODE = "MSS Selected Crate Barcode"

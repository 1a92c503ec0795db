/*
 * Keys for the packaging dialog's result request and its payload.
 */
@file:JvmName("MSSelectPackagingDialogKt")

package com.zalrelio.mss.ui.scanning.selectpackaging

const val SELECT_PACKAGING_REQUEST_KEY = "MSS Select Packaging"
const val SELECTED_PACKAGING = "Selected Packaging"

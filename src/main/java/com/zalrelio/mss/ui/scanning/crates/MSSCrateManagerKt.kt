@file:JvmName("MSSCrateManagerKt")

package com.zalrelio.mss.ui.scanning.crates

/**
 * Country code in which crates are offered
 */
const val MSS_CRATE_COUNTRY_CODE = "CZ"

/**
 * Barcode of the Beer Crate item
 */
const val MSS_BEER_CRATE_BARCODE = "9901"

/**
 * Barcode of the Bernard Crate item
 */
const val MSS_BERNARD_CRATE_BARCODE = "9941"

/*
 * Body of the farewell response, which carries a single result string.
 */
package com.zalrelio.kscan

data class KScanDZFarewellApiResponse(
    val result: String
)

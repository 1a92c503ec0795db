/*
 * Holds one crate choice's display label and its barcode, empty by default.
 */
package com.zalrelio.mss.ui.scanning.crates

class MSSCrate(
    val name: String,
    val barcode: String = "",
)

/*
 * Selects the overlay shown in a rescan state; Rescan defaults to None.
 */
package com.zalrelio.kscan.ui.checkout

enum class RescanOverlay {
    None, InitialInfo, Confirmation
}

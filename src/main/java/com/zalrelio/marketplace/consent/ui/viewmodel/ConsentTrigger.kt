/*
 * Enumerates three click sources that act as consent triggers, each paired with a readable
 * description in type.
 */
package com.zalrelio.marketplace.consent.ui.viewmodel

enum class ConsentTrigger(val type: String) {
    MP_BANNER("clicked on mp banner"),
    MP_ICON("clicked on mp icon"),
    MP_PROFILE("clicked on mp section in profile")
}

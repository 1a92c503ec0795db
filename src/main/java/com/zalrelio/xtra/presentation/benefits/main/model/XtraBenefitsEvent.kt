/*
 * Models the single user event, selecting a tab by index.
 */
package com.zalrelio.xtra.presentation.benefits.main.model

sealed class XtraBenefitsEvent {
    data class TabSelected(val index: Int) : XtraBenefitsEvent()
}

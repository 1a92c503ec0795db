/*
 * Describes each state a Qualifio game teaser can show, as a sealed hierarchy so that a `when`
 * over it must cover every case.
 */
package com.zalrelio.crmgames.ui.teaser.qualifio

sealed class QualifioGameTeaserState{
    abstract val gameInfo: String?
    abstract val acceptedConsentBefore: Boolean

    /**
     * The three unavailable states are singletons with no game info, and they report consent as
     * false.
     */
    data object NotAvailable: QualifioGameTeaserState(){
        override val gameInfo: String? = null
        override val acceptedConsentBefore = false
    }

    data object NotRegistered: QualifioGameTeaserState(){
        override val gameInfo: String? = null
        override val acceptedConsentBefore = false
    }

    data object NotLoyaltyCustomer: QualifioGameTeaserState(){
        override val gameInfo: String? = null
        override val acceptedConsentBefore = false
    }

    data class NotEnoughCredits(override val gameInfo: String?, override val acceptedConsentBefore: Boolean): QualifioGameTeaserState()

    /**
     * Only this state carries a credit count.
     */
    data class ReadyToPlay(val credits: Int, override val gameInfo: String?, override val acceptedConsentBefore: Boolean): QualifioGameTeaserState()
}

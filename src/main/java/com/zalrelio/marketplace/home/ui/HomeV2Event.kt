/*
 * Defines the closed set of inputs for the home screen: setup with navigation directions, page and
 * resource loading outcomes, toolbar clicks, consent choices, web view messages and resume. Being
 * sealed, a when over it can cover every case without an else branch.
 */
package com.zalrelio.marketplace.home.ui

import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.common.marketplace.ParcelableNavDirections

sealed class HomeV2Event {
    data class OnInit(val directions: ParcelableNavDirections) : HomeV2Event()

    data class OnPageLoadStarted(val url: String?) : HomeV2Event()

    data object OnPageLoadFinished : HomeV2Event()

    data object OnSearchClicked : HomeV2Event()

    data object OnCartClicked : HomeV2Event()

    data object OnCancelConsent : HomeV2Event()

    data class OnResourceLoadError(val url: String, val errorDescription: String) : HomeV2Event()

    data class OnAcceptConsent(val alreadyAccepted: Boolean) : HomeV2Event()

    /**
     * Pairs a recognised web view event type with its payload, kept as an unparsed string.
     */
    data class OnWebViewEvent(
        val webEvent: HomeWebViewEvent,
        val payload: String
    ) : HomeV2Event()

    data object OnLoadUrlCalled : HomeV2Event()

    // Plain object: compared by identity only
    object OnNavigationSourceChanged : HomeV2Event()

    data object OnNotLoggedIn : HomeV2Event()

    data object OnFirstInteractionPoint : HomeV2Event()

    data class OnResume(val source: MarketplaceEntryPoint?) : HomeV2Event()
}

package com.zalrelio.marketplace.remote_config.domain

/**
 * The A/B test keys of the marketplace; [value] is the key the remote config is asked for.
 */
enum class AbKey(val value: String) {
    SEARCH_HINT("mp_search_hint"),
    HOME_WEBVIEW("mp_home_webview"),
    PDP_WEBVIEW("mp_pdp_webview"),
    RECOMMENDER_LINK("mp_recommender_link"),
    RECOMMENDER_MORE_LINK("mp_recommender_more_link"),
    BESTSELLER_RECOMMENDER("mp_bestseller_recommender")
}

/*
 * Turns a Screen into the five trace names used to time that screen's web view load. Every branch
 * builds its names from one pattern: the prefix mp_, then the screen's own segment, then the
 * measured interval, so no two screens share a name. The resulting WebViewTraceKeys is the input
 * that PerformanceRepositoryImpl.trace takes along with a WebviewTraceType.
 */
package com.zalrelio.marketplace.performance.data

import com.zalrelio.marketplace.performance.domain.Screen
import com.zalrelio.marketplace.performance.domain.WebViewTraceKeys

/**
 * Because this is a Kotlin object there is a single shared instance, and PerformanceModule
 * provides that instance itself rather than a new one.
 */
object PerformanceMapper {

    /**
     * Builds a fresh WebViewTraceKeys on each call from string literals, so the same Screen always
     * yields equal keys. For example, Screen.HOME gives kickOffToUrlCall
     * mp_home_kickoff_to_url_call and loadStartedToLoadFinished
     * mp_home_load_started_to_load_finished.
     */
    fun mapToWebViewPerformanceKeys(screen: Screen): WebViewTraceKeys {
        // The when is an expression over an enum, so it must be exhaustive: adding a Screen value
        // will not compile until a branch with its five names is added here.
        return when (screen) {
            Screen.PDP -> {
                WebViewTraceKeys(
                    kickOffToUrlCall = "mp_pdp_kickoff_to_url_call",
                    kickOffToLoadStarted = "mp_pdp_kickoff_to_load_started",
                    kickOffToLoadFinished = "mp_pdp_kickoff_to_load_finished",
                    urlCallToLoadStarted = "mp_pdp_url_call_to_load_started",
                    loadStartedToLoadFinished = "mp_pdp_load_started_to_load_finished"
                )
            }
            Screen.USER_DATA -> {
                WebViewTraceKeys(
                    kickOffToUrlCall = "mp_user_data_kickoff_to_url_call",
                    kickOffToLoadStarted = "mp_user_data_kickoff_to_load_started",
                    kickOffToLoadFinished = "mp_user_data_kickoff_to_load_finished",
                    urlCallToLoadStarted = "mp_user_data_url_call_to_load_started",
                    loadStartedToLoadFinished = "mp_user_data_load_started_to_load_finished"
                )
            }
            // The names must stay distinct across screens, because PerformanceRepositoryImpl
            // records stopped names in one list and would skip a screen whose names another screen
            // had already stopped.
            Screen.USER_KCARD -> {
                WebViewTraceKeys(
                    kickOffToUrlCall = "mp_user_kcard_kickoff_to_url_call",
                    kickOffToLoadStarted = "mp_user_kcard_kickoff_to_load_started",
                    kickOffToLoadFinished = "mp_user_kcard_kickoff_to_load_finished",
                    urlCallToLoadStarted = "mp_user_kcard_url_call_to_load_started",
                    loadStartedToLoadFinished = "mp_user_kcard_load_started_to_load_finished"
                )
            }
            Screen.USER_ORDERS -> {
                WebViewTraceKeys(
                    kickOffToUrlCall = "mp_user_orders_kickoff_to_url_call",
                    kickOffToLoadStarted = "mp_user_orders_kickoff_to_load_started",
                    kickOffToLoadFinished = "mp_user_orders_kickoff_to_load_finished",
                    urlCallToLoadStarted = "mp_user_orders_url_call_to_load_started",
                    loadStartedToLoadFinished = "mp_user_orders_load_started_to_load_finished"
                )
            }
            Screen.USER_REQUESTS -> {
                WebViewTraceKeys(
                    kickOffToUrlCall = "mp_user_requests_kickoff_to_url_call",
                    kickOffToLoadStarted = "mp_user_requests_kickoff_to_load_started",
                    kickOffToLoadFinished = "mp_user_requests_kickoff_to_load_finished",
                    urlCallToLoadStarted = "mp_user_requests_url_call_to_load_started",
                    loadStartedToLoadFinished = "mp_user_requests_load_started_to_load_finished"
                )
            }
            Screen.CHECKOUT -> {
                WebViewTraceKeys(
                    kickOffToUrlCall = "mp_checkout_kickoff_to_url_call",
                    kickOffToLoadStarted = "mp_checkout_kickoff_to_load_started",
                    kickOffToLoadFinished = "mp_checkout_kickoff_to_load_finished",
                    urlCallToLoadStarted = "mp_checkout_url_call_to_load_started",
                    loadStartedToLoadFinished = "mp_checkout_load_started_to_load_finished"
                )
            }
            Screen.HOME -> {
                WebViewTraceKeys(
                    kickOffToUrlCall = "mp_home_kickoff_to_url_call",
                    kickOffToLoadStarted = "mp_home_kickoff_to_load_started",
                    kickOffToLoadFinished = "mp_home_kickoff_to_load_finished",
                    urlCallToLoadStarted = "mp_home_url_call_to_load_started",
                    loadStartedToLoadFinished = "mp_home_load_started_to_load_finished"
                )
            }
        }
    }
}

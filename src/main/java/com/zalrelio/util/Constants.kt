/*
 * Holds a store finder request code and the string keys passed between screens for onboarding, the
 * web view's title, URL and behavior flags, and directions.
 */
package com.zalrelio.util

object Constants {
    const val STORE_FINDER_REQUEST_CODE = 1337
    const val FROM_ONBOARDING = "fromOnboarding"

    const val WEB_VIEW_TITLE = "webViewTitle"
    const val WEB_VIEW_URL = "webViewUrl"
    const val WEB_VIEW_SHOULD_CHECK_SESSION = "webviewCheckSession"
    const val WEB_VIEW_SHOULD_GO_BACK_IN_WEBVIEW = "webviewGoBack"
    const val WEB_VIEW_SHOULD_OVERRIDE_URL = "webviewOverrideUrl"

    const val MORE_DIRECTIONS = "more_directions"
}

/*
 * Extends the common web view callback with a handler for string event payloads.
 */
package at.privatra.sdk.bluecodesdk.features.webview.rust

import at.privatra.sdk.bluecodesdk.features.webview.common.CommonWebViewCallback

interface RustWebViewCallback : CommonWebViewCallback {

    fun onWebViewEvent(payload: String)
}

// Stand-in for the analytics/campaign SDK's identity module (the SDK is not served): with no
// visitor service to ask there is no visitor info, so the url is handed back as it was given
// and recorded.
package com.adobe.marketing.mobile

object Identity {
    val requestedUrls: MutableList<String?> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun appendVisitorInfoForURL(baseURL: String?, callback: AdobeCallback<String?>?) {
        requestedUrls.add(baseURL)
        callback?.call(baseURL)
    }

    @JvmStatic
    fun registerExtension() {
        Extensions.registered.add("Identity")
    }

    /** No visitor is identified here: the callback gets an empty variable string. */
    @JvmStatic
    fun getUrlVariables(callback: AdobeCallback<String>?) {
        callback?.call("")
    }
}

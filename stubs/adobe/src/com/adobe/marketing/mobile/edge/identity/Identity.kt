// Stand-in for the analytics SDK's edge identity extension (not served).
package com.adobe.marketing.mobile.edge.identity

object Identity {
    @JvmStatic
    fun registerExtension() {
        com.adobe.marketing.mobile.Extensions.registered.add("EdgeIdentity")
    }
}

// Stand-in for the analytics/campaign SDK's core (the SDK is not served): there is no back end
// to reach, so it records the push identifier it is given.
package com.adobe.marketing.mobile

object MobileCore {
    @Volatile
    var pushIdentifier: String? = null
        private set

    @JvmStatic
    fun setPushIdentifier(pushIdentifier: String?) {
        this.pushIdentifier = pushIdentifier
    }
}

// Stand-in for the analytics/campaign SDK's campaign module (the SDK is not served): there is no
// campaign server to reach, so it records the registrations and tracking data it is given, and a
// registration reports failure (false), as the SDK's does when the server can't be reached.
package com.adobe.marketing.mobile

object CampaignClassic {
    class Registration(val token: String, val userKey: String?, val additionalParameters: Map<String, Any>?)

    val registrations: MutableList<Registration> = java.util.Collections.synchronizedList(mutableListOf())
    val clicks: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())
    val receives: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun registerDevice(token: String, userKey: String?, additionalParameters: Map<String, Any>?, callback: AdobeCallback<Boolean>?) {
        registrations.add(Registration(token, userKey, additionalParameters?.toMap()))
        callback?.call(false)
    }

    @JvmStatic
    fun trackNotificationClick(trackInfo: Map<String, String>) {
        clicks.add(trackInfo.toMap())
    }

    @JvmStatic
    fun trackNotificationReceive(trackInfo: Map<String, String>) {
        receives.add(trackInfo.toMap())
    }

    @JvmStatic
    fun registerExtension() {
        Extensions.registered.add("CampaignClassic")
    }
}

// Stand-in for the analytics/campaign SDK (not served): no back end to reach, it records what it is given.
package com.adobe.marketing.mobile

object Edge {
    /** Every event handed to sendEvent, in order. */
    val sentEvents: MutableList<ExperienceEvent> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun registerExtension() {
        Extensions.registered.add("Edge")
    }

    @JvmStatic
    fun sendEvent(event: ExperienceEvent, callback: AdobeCallback<Any?>?) {
        sentEvents.add(event)
        callback?.call(null)
    }
}

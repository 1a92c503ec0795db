// Stand-in for the analytics/campaign SDK (not served): no back end to reach, it records what it is given.
package com.adobe.marketing.mobile

object Places {
    @JvmStatic
    fun registerExtension() {
        Extensions.registered.add("Places")
    }

    /** No points of interest are known here: answers with an empty list. */
    @JvmStatic
    fun getNearbyPointsOfInterest(location: android.location.Location, limit: Int, callback: AdobeCallbackWithError<List<PlacesPOI>>) {
        callback.call(emptyList())
    }
}

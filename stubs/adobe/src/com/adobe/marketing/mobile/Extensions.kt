// Stand-in for the analytics/campaign SDK (not served): no back end to reach, it records what it is given.
package com.adobe.marketing.mobile

/** Names of the extensions registered so far, in order. */
object Extensions {
    val registered: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
}

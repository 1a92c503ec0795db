/*
 * Stand-in for the Huawei push kit's RemoteMessage (HMS, not served): a push message's data, as the app reads it.
 */
package com.huawei.hms.push

class RemoteMessage(private val data: Map<String, String>) {
    val dataOfMap: Map<String, String>
        get() = data
}

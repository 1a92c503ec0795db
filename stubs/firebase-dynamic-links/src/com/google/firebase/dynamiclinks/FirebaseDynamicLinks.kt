/*
 * Stand-in for Firebase Dynamic Links (not served): resolves a dynamic link from the intent that opened the app. A
 * long dynamic link names its deep link in the `link` query parameter; that link is the result. Any other intent
 * resolves to no link (the service is not reached: short links are not expanded).
 */
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks internal constructor() {
    fun getDynamicLink(intent: Intent?): Task<PendingDynamicLinkData?> {
        val deepLink = intent?.data?.getQueryParameter("link")?.let(Uri::parse)
        return Tasks.forResult(deepLink?.let { PendingDynamicLinkData(it) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

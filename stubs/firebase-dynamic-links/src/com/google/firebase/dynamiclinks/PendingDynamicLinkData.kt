/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served: 22.1.0 and 21.2.0
 * refused): the deep link a dynamic link carries, as the app reads it.
 */
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)

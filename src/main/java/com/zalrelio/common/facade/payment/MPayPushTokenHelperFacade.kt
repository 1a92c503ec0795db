/*
 * Declares fetching a push token, using the Android Context it is given.
 */
package com.zalrelio.common.facade.payment

import android.content.Context

interface MPayPushTokenHelperFacade {

    fun fetchPushToken(context: Context)
    
}

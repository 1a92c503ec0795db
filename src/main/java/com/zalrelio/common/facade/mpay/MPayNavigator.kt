/*
 * Declares one entry point that starts a registration flow from a Context.
 */
package com.zalrelio.common.facade.mpay

import android.content.Context

interface MPayNavigator {
    fun openMPayRegistrationFlow(context: Context)
}

/*
 * Opens the MPay registration flow by starting the MPay activity from the caller's context, with
 * the REGISTRATION flow set as an intent extra.
 */
package com.zalrelio.mpay.ui.navigation

import android.content.Context

import com.zalrelio.common.facade.mpay.MPayNavigator
import com.zalrelio.mpay.ui.MPayFragment
import com.zalrelio.mpay.ui.registration.MPayActivity_

import org.androidannotations.annotations.EBean

@EBean
class MPayNavigatorImpl : MPayNavigator {
    override fun openMPayRegistrationFlow(context: Context) {
        context.startActivity(MPayActivity_.intent(context).flow(MPayFragment.MPayFlow.REGISTRATION).get())
    }
}

/*
 * Contract that exposes whether the user holds a full account as a shared flow, and that triggers
 * a status lookup.
 */
package com.zalrelio.common.facade.privatra

import android.app.Application
import kotlinx.coroutines.flow.SharedFlow

interface PrivaTraAccountStateListener {

    fun hasFullPrivaTraAccount(): SharedFlow<Boolean>

    fun getPrivaTraAccountStatus(application: Application, backgroundImageUrl: String? = null)
}

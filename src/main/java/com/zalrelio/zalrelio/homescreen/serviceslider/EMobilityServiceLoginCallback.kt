package com.zalrelio.zalrelio.homescreen.serviceslider

import android.app.Activity
import com.zalrelio.ui.facade.LoginCallback

/**
 * The e-mobility entry's re-authentication callback (EMobilityService.loginCallback): a successful login with the
 * e-mobility client id starts e-mobility, as EMobilityServiceViewModel's callback does.
 */
class EMobilityServiceLoginCallback(private val service: EMobilityService) : LoginCallback {
    override fun getRequestCode(): Int? = null

    override fun setResult(result: LoginCallback.Result?) {
        if (result?.resultCode == Activity.RESULT_OK) service.startEMobility()
    }
}

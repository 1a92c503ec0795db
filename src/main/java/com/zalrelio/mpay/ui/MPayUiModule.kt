package com.zalrelio.mpay.ui

import android.content.Context

import com.zalrelio.common.facade.mpay.MPayAuthenticator
import com.zalrelio.common.facade.mpay.MPayTimer
import com.zalrelio.mpay.ui.payment.MPayQRTimer_

class MPayUiModule {

    fun provideMPayAuthenticator(context: Context): MPayAuthenticator {
        return MPayAuthenticatorImpl_.getInstance_(context)
    }

    fun provideMPayTimer(context: Context): MPayTimer {
        return MPayQRTimer_.getInstance_(context)
    }
}

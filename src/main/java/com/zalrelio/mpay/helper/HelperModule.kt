package com.zalrelio.mpay.helper

import android.content.Context

import com.zalrelio.mpay.MPayStatusHelper
import com.zalrelio.mpay.MPayStatusHelper_

class HelperModule {
    /**
     * Callers get whatever instance MPayStatusHelper_.getInstance_ returns for this context.
     */
    fun provideMPayStatusHelper(context: Context): MPayStatusHelper{
        return MPayStatusHelper_.getInstance_(context)
    }
}

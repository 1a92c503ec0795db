package com.zalrelio.common.coroutine

import android.content.Context

class CoroutineModule {

    fun provideDispatcherHelper(context: Context): DispatcherHelper {
        // The instance comes from the generated DispatcherHelper_ class rather than a constructor
        // call.
        return DispatcherHelper_.getInstance_(context)
    }
}

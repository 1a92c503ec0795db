package com.zalrelio.common.facade

import android.content.Context

class CoreFacadeModule {

    /**
     * Because of the singleton scope, every call returns the same instance.
     */
    fun provideCoreFacade(context: Context): CoreFacade {
        return CoreFacade_.getInstance_(context)
    }
}

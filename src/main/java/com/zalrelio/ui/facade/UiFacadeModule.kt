package com.zalrelio.ui.facade

import android.content.Context

class UiFacadeModule {

    /**
     * Every call delegates to UiFacade_.getInstance_; this class holds no state.
     */
    fun provideUiFacade(context: Context): UiFacade {
        return UiFacade_.getInstance_(context)
    }

}

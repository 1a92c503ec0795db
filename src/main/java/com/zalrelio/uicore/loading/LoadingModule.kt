package com.zalrelio.uicore.loading

import android.content.Context

class LoadingModule {

    /**
     * Returns the instance from the AndroidAnnotations-generated KLLoadingAnimation_.
     */
    fun provideKLLoadingAnimation(context: Context): KLLoadingAnimation {
        return KLLoadingAnimation_.getInstance_(context)
    }
}

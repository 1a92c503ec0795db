package com.zalrelio.ui.animation

import android.content.Context

class AnimationModule {
    /**
     * Goes through the singleton accessor, so every call yields the same instance.
     */
    fun provideKlLoadingAnimation(context: Context): KlLoadingAnimation =
        KlLoadingAnimation_.getInstance_(
            context
        )
}

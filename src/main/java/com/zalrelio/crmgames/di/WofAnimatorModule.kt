package com.zalrelio.crmgames.di

import android.content.Context
import com.zalrelio.crmgames.ui.util.WofAnimator
import com.zalrelio.crmgames.ui.util.WofAnimator_

public class WofAnimatorModule {

    /**
     * Uses the WofAnimator_ factory instead of calling the WofAnimator constructor.
     */
    fun provideWofAnimator(context: Context): WofAnimator {
        return WofAnimator_.getInstance_(context)
    }
}

package com.zalrelio.uicore.commonview

import android.content.Context

class CommonViewModule {

    /**
     * Delegates to the generated LoyaltyButtonRenderer_ factory for the given context.
     */
    fun provideLoyaltyButtonRenderer(context: Context): LoyaltyButtonRenderer =
        LoyaltyButtonRenderer_.getInstance_(context)
}

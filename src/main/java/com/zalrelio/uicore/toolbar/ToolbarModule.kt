package com.zalrelio.uicore.toolbar

import android.content.Context

class ToolbarModule {
    fun provideToolbarHandler(context: Context) : ToolbarHandler {
        // Returns whatever ToolbarHandler_.getInstance_ yields for this context.
        return ToolbarHandler_.getInstance_(context)
    }
}

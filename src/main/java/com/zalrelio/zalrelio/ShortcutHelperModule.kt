package com.zalrelio.zalrelio

import android.content.Context

class ShortcutHelperModule {
    fun provideShortcutHandler(context: Context): ShortcutHandler {
        // Returns the generated subclass, which injects the root context and runs @AfterInject.
        return ShortcutHandler_.getInstance_(context)
    }
}

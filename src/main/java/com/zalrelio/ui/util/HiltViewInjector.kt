/*
 * Returns a Hilt entry point taken from the application component.
 */
package com.zalrelio.ui.util

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

object HiltViewInjector {
    fun <T : Any> inject(context: Context, entryPointClass: Class<T>): T {
        // Any Context maps to the same application component.
        val applicationContext = context.applicationContext

        return EntryPointAccessors.fromApplication(applicationContext, entryPointClass)
    }
}

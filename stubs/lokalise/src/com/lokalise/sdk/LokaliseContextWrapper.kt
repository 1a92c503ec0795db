/*
 * Stand-in for the Lokalise SDK's context wrapper (com.lokalise.sdk), which the registry does not
 * serve. The real wrapper swaps in over-the-air translations fetched from the Lokalise service;
 * that service can't be had here, so the wrapped context gives the strings bundled in the app's
 * resources, unchanged.
 */
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {

    companion object {
        /** Wraps an activity's base context; its resources are the bundled ones. */
        @JvmStatic
        fun wrap(context: Context): Context = LokaliseContextWrapper(context)
    }
}

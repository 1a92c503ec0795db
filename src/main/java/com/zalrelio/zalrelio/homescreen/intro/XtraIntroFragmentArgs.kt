/*
 * Holds the single boolean navigation argument "continueWithLogin" and converts it to and from a
 * Bundle or a SavedStateHandle under that same key. The two readers in the companion object
 * rebuild the data class from whichever container the caller has. When the key is absent, both
 * readers fall back to false.
 */
package com.zalrelio.zalrelio.homescreen.intro

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class XtraIntroFragmentArgs(
    val continueWithLogin: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("continueWithLogin", this.continueWithLogin)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("continueWithLogin", this.continueWithLogin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): XtraIntroFragmentArgs {
            val __continueWithLogin: Boolean
            bundle.classLoader = XtraIntroFragmentArgs::class.java.classLoader
            // A missing key gives false, the same as the constructor default, so
            // fromBundle(Bundle()) returns XtraIntroFragmentArgs(false).
            __continueWithLogin = if (bundle.containsKey("continueWithLogin")) {
                bundle.getBoolean("continueWithLogin")
            } else {
                false
            }
            return XtraIntroFragmentArgs(__continueWithLogin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): XtraIntroFragmentArgs {
            val __continueWithLogin: Boolean?
            __continueWithLogin = if (savedStateHandle.contains("continueWithLogin")) {
                // A key that is present but holds null throws IllegalArgumentException instead of
                // falling back to false; only an absent key gets the default.
                savedStateHandle.get<Boolean?>("continueWithLogin")
                    ?: throw IllegalArgumentException("Argument \"continueWithLogin\" of type boolean does not support null values")
            } else {
                false
            }
            return XtraIntroFragmentArgs(__continueWithLogin)
        }
    }
}

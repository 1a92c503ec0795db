/*
 * Holds the two string route arguments of the promo registration splash screen and converts them
 * to and from a Bundle or a SavedStateHandle under the same keys, uiState and openedFrom. A
 * missing key falls back to the constructor default, while a key present with a null value is
 * rejected with IllegalArgumentException, so both read paths keep the fields non-null.
 */
package com.zalrelio.crm.ui.join.promoteregistration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/** Аргументы маршрута splash-экрана промо-регистрации. */
data class RegistrationSplashFragmentArgs(
    val uiState: String = "loyalty_entry",
    val openedFrom: String = "",
) : NavArgs {
    /** Преобразует аргументы в [Bundle]. */
    fun toBundle(): Bundle = Bundle().apply {
        // These keys must match the ones read back in fromBundle and fromSavedStateHandle, or a
        // round trip silently yields the defaults.
        putString("uiState", uiState)
        putString("openedFrom", openedFrom)
    }

    /** Преобразует аргументы в [SavedStateHandle]. */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("uiState", uiState)
        set("openedFrom", openedFrom)
    }

    companion object {
        /** Создает аргументы из [Bundle]. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationSplashFragmentArgs {
            // Sets the bundle's class loader to this class's own before any value is read.
            bundle.classLoader = RegistrationSplashFragmentArgs::class.java.classLoader
            // Example: a bundle without uiState yields loyalty_entry, while one holding uiState
            // mapped to null throws.
            val uiState = if (bundle.containsKey("uiState")) {
                bundle.getString("uiState")
                    ?: throw IllegalArgumentException("Argument \"uiState\" is marked as non-null but was passed a null value.")
            } else {
                "loyalty_entry"
            }
            // An absent openedFrom becomes the empty string, which matches the constructor
            // default.
            val openedFrom = if (bundle.containsKey("openedFrom")) {
                bundle.getString("openedFrom")
                    ?: throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return RegistrationSplashFragmentArgs(uiState, openedFrom)
        }

        /** Создает аргументы из [SavedStateHandle]. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegistrationSplashFragmentArgs {
            // Applies the same default and null rules as fromBundle, here read from the handle.
            val uiState = if (savedStateHandle.contains("uiState")) {
                savedStateHandle.get<String?>("uiState")
                    ?: throw IllegalArgumentException("Argument \"uiState\" is marked as non-null but was passed a null value")
            } else {
                "loyalty_entry"
            }
            val openedFrom = if (savedStateHandle.contains("openedFrom")) {
                savedStateHandle.get<String?>("openedFrom")
                    ?: throw IllegalArgumentException("Argument \"openedFrom\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return RegistrationSplashFragmentArgs(uiState, openedFrom)
        }
    }
}

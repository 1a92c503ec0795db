/*
 * Navigation requests the invalid-credentials dialog emits; OpenEditProfile carries the target
 * URL.
 */
package com.zalrelio.echarge.ui.invalidcredentialsdialog

sealed interface NavigationEffect {
    data class OpenEditProfile(val url: String) : NavigationEffect
}

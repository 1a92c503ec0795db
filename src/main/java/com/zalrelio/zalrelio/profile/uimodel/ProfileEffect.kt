/*
 * Sealed set of one-off profile effects: error and toast messages as string resource IDs,
 * navigation targets, a web view request with URL, title and back-handling flag, and dialogs.
 */
package com.zalrelio.zalrelio.profile.uimodel

import androidx.annotation.StringRes

sealed class ProfileEffect {
    data class ShowError(@StringRes val messageResId: Int) : ProfileEffect()
    data class ShowToast(@StringRes val messageResId: Int) : ProfileEffect()
    data object DigitalReceipts : ProfileEffect()
    data object AccountSettings : ProfileEffect()
    data object MergeCard : ProfileEffect()
    data class NavigateToMPWebView(
        val url: String,
        @StringRes val titleRes: Int,
        val shouldGoBackInWebView: Boolean
    ) : ProfileEffect()
    data object MPaySettings : ProfileEffect()
    data object PrivaTraProfile : ProfileEffect()
    data object Umbrella : ProfileEffect()
    data object OpenDebugMenu : ProfileEffect()
    /**
     * Nesting a sealed class lets a when match every dialog with one Dialog branch.
     */
    sealed class Dialog : ProfileEffect() {
        data object ShowEMobilityInvalidCredentialsDialog : Dialog()
    }
}

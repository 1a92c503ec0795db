/*
 * Dispatches each ProfileEffect to the matching fragment method, passing the effect along for
 * toasts, errors and web view navigation.
 */
package com.zalrelio.zalrelio.profile

import com.zalrelio.zalrelio.profile.uimodel.ProfileEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EffectsCollector(
    private val scope: CoroutineScope,
    private val fragment: ProfileFragment,
) : FlowCollector<ProfileEffect> {
    override suspend fun emit(value: ProfileEffect) {
        // Bare names match single instances by equality, while is checks match by type and
        // smart-cast the value for the calls that need it.
        when (value) {
            is ProfileEffect.NavigateToMPWebView -> {
                fragment.onNavigateToMpWebView(value)
            }
            ProfileEffect.AccountSettings -> {
                fragment.openUserAccount()
            }
            is ProfileEffect.ShowToast -> {
                fragment.showToast(value)
            }

            is ProfileEffect.ShowError -> {
                fragment.showError(value)
            }

            is ProfileEffect.Dialog.ShowEMobilityInvalidCredentialsDialog -> {
                fragment.showEMobilityInvalidCredentialsDialog()
            }
            // The debug menu is not handled here.
            ProfileEffect.OpenDebugMenu -> Unit
        }
    }
}

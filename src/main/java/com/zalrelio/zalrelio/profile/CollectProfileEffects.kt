/*
 * Routes one-off profile effects from the flow to the fragment's handlers, while the owner is at
 * least minActiveState.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.zalrelio.profile.uimodel.ProfileEffect
import kotlinx.coroutines.flow.Flow

internal suspend fun ProfileFragment.collectProfileEffects(owner: LifecycleOwner, minActiveState: Lifecycle.State, flow: Flow<ProfileEffect>) {
    // Collection is cancelled when the owner drops below minActiveState and restarts on return, so
    // effects emitted meanwhile may be missed; this suspends until the owner is destroyed.
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect {
            when (it) {
                is ProfileEffect.NavigateToMPWebView -> onNavigateToMpWebView(it)
                ProfileEffect.AccountSettings -> openUserAccount()
                is ProfileEffect.ShowError -> showError(it)
                is ProfileEffect.ShowToast -> showToast(it)
                // The debug menu is not opened from here
                ProfileEffect.OpenDebugMenu -> Unit
            }
        }
    }
}

/*
 * Passes each profile state to the fragment's menu update, collecting only while the owner is at
 * least minActiveState and restarting collection each time it is reached again.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zalrelio.zalrelio.profile.uimodel.ProfileState
import kotlinx.coroutines.flow.Flow

internal suspend fun ProfileFragment.collectProfileState(owner: LifecycleOwner, minActiveState: Lifecycle.State, flow: Flow<ProfileState>) {
    owner.repeatOnLifecycle(minActiveState) {
        flow.collect {
            updateMenu(it)
        }
    }
}

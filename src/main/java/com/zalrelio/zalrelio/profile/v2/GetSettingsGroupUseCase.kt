/*
 * Builds the app-settings group. It starts with 3 fixed entries, then adds entries based on the
 * build flavor and on login state.
 */
package com.zalrelio.zalrelio.profile.v2

import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.utils.BuildConfigWrapper
import javax.inject.Inject

class GetSettingsGroupUseCase @Inject constructor() {
    operator fun invoke(loggedIn: Boolean): ProfileGroup {
        val myProfileItems = mutableListOf<ProfileItem>(
            ProfileItem(R.drawable.ic_push_notification, R.string.push_notifications, ItemTag.NOTIFICATION_SETTINGS),
            ProfileItem(R.drawable.ic_language, R.string.language_selection_title, ItemTag.LANGUAGE_SELECT),
            ProfileItem(R.drawable.ic_privacy, R.string.privacy_settings, ItemTag.PRIVACY_SETTINGS)
        )

        // Outside the "pr" flavor, the switch-backend entry is always added, and the basic-login
        // entry is added only when logged out.
        if (BuildConfigWrapper.flavor != "pr") {
            myProfileItems.add(ProfileItem(R.drawable.ic_switch_backend, R.string.switch_backend, ItemTag.SWITCH_BACKEND))

            if (!loggedIn) {
                myProfileItems.add(ProfileItem(R.drawable.ic_account_user, R.string.more_item_base_log_in, ItemTag.BASIC_REGISTRATION))
            }
        }

        // Logout comes last. Example: a flavor other than "pr" gives 4 entries when logged out and
        // 5 when logged in, while "pr" gives 3 or 4.
        if (loggedIn) {
            myProfileItems.add(ProfileItem(R.drawable.ic_logout, R.string.logout, ItemTag.LOGOUT))
        }

        return ProfileGroup(GroupType.SETTINGS, R.string.more_oax_app_settings_section, myProfileItems)
    }

}

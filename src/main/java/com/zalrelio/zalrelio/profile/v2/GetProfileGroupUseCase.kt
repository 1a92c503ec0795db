/*
 * Builds the "my account" group. It holds a single entry chosen by login state, or no entry when
 * the extra-features check is on.
 */
package com.zalrelio.zalrelio.profile.v2

import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.zalrelio.R
import javax.inject.Inject

class GetProfileGroupUseCase @Inject constructor(private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl) {
    operator fun invoke(store: StoreEntity?, isLoggedIn: Boolean): ProfileGroup {
        val myProfileItems = mutableListOf<ProfileItem>()
        // When extra features are enabled, the group is still returned, but with an empty list.
        if (!xtraFeaturesManagerImpl.isXtraFeatureEnabled()) {
            // The two entries share an icon. Only the label and the tag differ: profile when
            // logged in, login when logged out.
            if (isLoggedIn) {
                myProfileItems.add(ProfileItem(R.drawable.ic_profile_my_profile_my_account, R.string.profile_my_account_my_profile, ItemTag.PROFILE))
            } else {
                myProfileItems.add(ProfileItem(R.drawable.ic_profile_my_profile_my_account, R.string.profile_register_now, ItemTag.LOGIN))
            }
        }
        return ProfileGroup(GroupType.PROFILE, R.string.profile_my_account, myProfileItems)
    }

}

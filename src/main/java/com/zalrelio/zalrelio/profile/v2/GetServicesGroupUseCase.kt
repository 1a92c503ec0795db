/*
 * Builds the services group from two independent checks. A media-content entry is added when its
 * use case reports enabled, and it carries a badge from the entry-point helper. The umbrella entry
 * is added only for logged-in users whose store country is "DE" while the home-store config
 * enables umbrella. The group can come back empty.
 */
package com.zalrelio.zalrelio.profile.v2

import com.zalrelio.common.contentpartnership.GetDisneyPlusEnabledUseCase
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.contentpartnership.ui.utils.DisneyPlusEntryPointHelper
import com.zalrelio.dao.CountryConfigDao
import com.zalrelio.zalrelio.R
import javax.inject.Inject

class GetServicesGroupUseCase @Inject constructor(
    private val getDisneyPlusEnabledUseCase: GetDisneyPlusEnabledUseCase,
    private val countryConfigDao: CountryConfigDao,
    private val disneyPlusEntryPointHelper: DisneyPlusEntryPointHelper
) {
    operator fun invoke(store: StoreEntity?, isLoggedIn: Boolean): ProfileGroup {
        val zalrelioServicesItems = mutableListOf<ProfileItem>()
        if (getDisneyPlusEnabledUseCase()) {
            // The badge's text and colour resources are passed straight into the entry.
            val badgeState = disneyPlusEntryPointHelper.getBadgeState()
            zalrelioServicesItems.add(
                ProfileItem(
                    R.drawable.ic_profile_media_content_my_account,
                    R.string.profile_my_account_media_content,
                    ItemTag.DISNEY_PLUS,
                    badgeState.textResId,
                    badgeState.textBadgeColorResId
                )
            )
        }
        // A missing config or umbrella section counts as disabled.
        val isUmbrellaEnabled = countryConfigDao.countryConfigForHomeStore?.umbrella?.enabled == true
        if (isUmbrellaEnabled && isLoggedIn) {
            // The uppercase call lets "de" match too. A null store or country makes the comparison
            // false and skips the entry.
            if (store?.country?.uppercase() == "DE") {
                zalrelioServicesItems.add(
                    ProfileItem(R.drawable.ic_profile_my_profile_personal_data, R.string.profile_my_account_personal_data, ItemTag.UMBRELLA)
                )
            }
        }
        return ProfileGroup(GroupType.SERVICES, R.string.profile_zalrelio_services, zalrelioServicesItems)
    }

}

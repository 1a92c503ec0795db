/*
 * Provides the My Media tile of the home service slider, tied to the Disney Plus partnership.
 * Visibility comes from GetDisneyPlusEnabledUseCase. The end icon and badge read the current
 * snapshot of DisneyPlusRepository state on each access and look only at the first subscription's
 * status.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.content.res.Resources
import android.view.View

import com.zalrelio.common.contentpartnership.GetDisneyPlusEnabledUseCase
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.mymedia.GetDisneyPlusDirectionUseCase
import com.zalrelio.uicore.navigation.ViewManager

class MyMediaService(
    private val resources: Resources,
    private val viewManager: ViewManager,
    private val disneyPlusRepository: DisneyPlusRepository,
    private val disneyPlusEnabledUseCase: GetDisneyPlusEnabledUseCase,
    private val disneyPlusDirectionUseCase: GetDisneyPlusDirectionUseCase
) : Service {
    override val serviceItemType: ServiceItemType
        get() = ServiceItemType.MY_MEDIA

    override suspend fun getServiceTypeNav() = LegacyNavigationDirections.MyMedia

    override val icon: Int
        get() = R.drawable.ic_profile_media_content_my_account

    override val title: Int
        get() = R.string.home_my_media_service_title

    override val isVisible: Boolean
        get() = disneyPlusEnabledUseCase()

    override val endIcon: Int?
        get() = when (disneyPlusRepository.disneyPlusState.value.contentPartnership?.subscriptions?.firstOrNull()?.status) {
            SubscriptionStatus.PENDING -> R.drawable.exclamation_circle_information
            else -> null
        }

    override val clickListener: View.OnClickListener
        get() = View.OnClickListener {
            // The new-status click is recorded in the repository before the direction from
            // GetDisneyPlusDirectionUseCase is shown on top.
            disneyPlusRepository.setNewStatusClicked()
            viewManager.showOnTop(
                disneyPlusDirectionUseCase()
            )
        }

    override val badgeValue: String?
        get() {
            return when (disneyPlusRepository.disneyPlusState.value.contentPartnership?.subscriptions?.firstOrNull()?.status) {
                // A missing status, from no partnership or an empty subscription list, counts the
                // same as NONE. In that case the new badge text appears only if the repository
                // says it should be shown.
                SubscriptionStatus.NONE, null -> {
                    if (disneyPlusRepository.shouldShowDisneyNewStatus()) resources.getString(R.string.profile_new_badge) else null
                }
                else -> null
            }
        }
}

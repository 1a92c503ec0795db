/*
 * Turns the status of the first subscription in DisneyPlusRepository's current state into a
 * profile badge: a text resource and a color, or both null for no badge. The state is read on each
 * call, so the badge always reflects the latest value.
 */
package com.zalrelio.contentpartnership.ui.utils

import com.zalrelio.contentpartnership.R
import com.zalrelio.contentpartnership.domain.SubscriptionStatus
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository

class DisneyPlusEntryPointHelper(private val repository: DisneyPlusRepository) {

    fun getBadgeState(): BadgeState {
        val subscriptionStatus =
            repository.disneyPlusState.value.contentPartnership?.subscriptions?.firstOrNull()?.status

        return when (subscriptionStatus) {
            // A null status here covers no content partnership, an empty subscription list, or a
            // null status. In these cases the "new" badge appears only when the repository allows
            // it.
            null,
            SubscriptionStatus.NONE -> {
                if (repository.shouldShowDisneyNewStatus()) {
                    BadgeState(
                        textResId = R.string.profile_new_badge,
                        textBadgeColorResId = R.color.kis_red
                    )
                } else BadgeState(
                    textResId = null,
                    textBadgeColorResId = null
                )
            }

            // A subscription already scheduled for cancellation still shows as active.
            SubscriptionStatus.ACTIVE,
            SubscriptionStatus.SCHEDULED_CANCELED -> BadgeState(
                textResId = R.string.profile_active_badge,
                textBadgeColorResId = R.color.dark_green
            )

            SubscriptionStatus.PENDING -> BadgeState(
                textResId = R.string.profile_pending_badge,
                textBadgeColorResId = R.color.shady_blue
            )

            // Ended subscriptions show no badge, the same result as NONE when the new flag is off.
            SubscriptionStatus.CANCELED,
            SubscriptionStatus.DIRECT_CANCELED -> BadgeState(
                textResId = null,
                textBadgeColorResId = null
            )
        }
    }
}

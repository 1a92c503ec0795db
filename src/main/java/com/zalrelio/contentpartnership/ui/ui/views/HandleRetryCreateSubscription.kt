/*
 * Publishes the effect mapped from the retry status, then runs the success callback.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import com.zalrelio.contentpartnership.domain.TemporaryStateStatus

private fun DisneyPlusViewModel.handleRetryCreateSubscription(
    status: TemporaryStateStatus,
    onSuccess: () -> Unit
) {
    setContentPartnershipEffect(mapToContentPartnershipEffect(status))
    onSuccess()
}

/*
 * Sets the effect mapped from the approval status before the success callback runs.
 */
package com.zalrelio.contentpartnership.ui.ui.views

import com.zalrelio.contentpartnership.domain.TemporaryStateStatus

private fun DisneyPlusViewModel.handleTokenApproved(
    status: TemporaryStateStatus,
    onSuccess: () -> Unit
) {
    setContentPartnershipEffect(mapToContentPartnershipEffect(status))
    onSuccess()
}

/*
 * Decides whether the retention dialog may be shown now, from the show count, last-shown time and
 * closed flag in shared prefs, and records each allowed show.
 */
package com.zalrelio.privatra.business

import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider
import kotlin.math.abs

class GetRetentionDialogVisibilityUseCase(
    private val privaTraSharedPrefsProvider: PrivaTraSharedPrefsProvider
) {
    suspend operator fun invoke(): Boolean = with(privaTraSharedPrefsProvider) {
        val retentionDialogShownCount = getPrivatraRetentionDialogShowCount()
        val currentTime = System.currentTimeMillis()
        val lastDialogShownTimestamp = getPrivatraRetentionDialogLastShownTimestamp()
        // abs measures distance either way, so a stored time 72 hours ahead of the clock also
        // passes.
        val has72HoursPassed = abs(lastDialogShownTimestamp - currentTime) >= HOURS_72_IN_MILLIS
        val isRetentionDialogBeenClosed = getPrivatraRetentionDialogBeenClosed()
        val isDialogAllowedToBeShown =
            !isRetentionDialogBeenClosed && has72HoursPassed && retentionDialogShownCount < MAX_RETENTION_DIALOG_SHOW_COUNT

        // Saving here makes each true result use one show and restart the 72-hour wait; e.g. count
        // 2 becomes 3, after which every call returns false.
        if (isDialogAllowedToBeShown) {
            savePrivatraRetentionDialogLastShownTimestamp(currentTime)
            savePrivatraRetentionDialogShowCount(retentionDialogShownCount + 1)
        }

        isDialogAllowedToBeShown
    }

    companion object {
        const val MAX_RETENTION_DIALOG_SHOW_COUNT = 3
        /**
         * 72 * 60 * 60 * 1000 = 259,200,000 ms, which fits in Int.
         */
        private const val HOURS_72_IN_MILLIS = 72 * 60 * 60 * 1000
    }
}

/*
 * Keeps privatra state in one private SharedPreferences file: the last status code sent to CRM,
 * plus a closed flag, a show count and a last-shown timestamp for the retention dialog. Each
 * getter opens the file, reads one key and falls back to 0, false or 0L when the key is absent.
 * Each saver writes one key through the edit extension, which updates memory at once and writes to
 * disk in the background. Nothing is cached here, so a read in the same process sees the latest
 * save.
 */
package com.zalrelio.privatra.data.local

import android.content.Context
import androidx.core.content.edit
import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider

/**
 * The Context is used only to open the preferences file on each call.
 */
class PrivaTraSharedPrefsProviderImpl(
    private val context: Context,
): PrivaTraSharedPrefsProvider {
    /**
     * Returns 0 when nothing was saved. That equals UserHasNoPrivaTra's code, so "never saved" and
     * "saved 0" read the same.
     */
    override suspend fun getPrivaTraLatestStatusSendToCRM(): Int =
        context.getSharedPreferences(
            BLUE_CODE_SHARED_PREFS,
            Context.MODE_PRIVATE,
        ).getInt(
            BLUE_CODE_CRM_LATEST_SENT_STATUS,
            0,
        )

    /**
     * Stores any Int without a range check, so -1 for WaitForBackendResponse is kept like any
     * other code.
     */
    override suspend fun savePrivaTraLatestStatusSendToCRM(latestStatusSendToCRM: Int) {
        context.getSharedPreferences(
            BLUE_CODE_SHARED_PREFS,
            Context.MODE_PRIVATE,
        ).edit {
            putInt(BLUE_CODE_CRM_LATEST_SENT_STATUS, latestStatusSendToCRM)
        }
    }

    /**
     * Reads false when never written, so a fresh install treats the dialog as not closed.
     */
    override suspend fun getPrivatraRetentionDialogBeenClosed(): Boolean =
        context.getSharedPreferences(
            BLUE_CODE_SHARED_PREFS,
            Context.MODE_PRIVATE,
        ).getBoolean(
            BLUE_CODE_RETENTION_DIALOG_BEEN_CLOSED_KEY,
            false,
        )

    override suspend fun savePrivatraRetentionDialogBeenClosed(isRetentionDialogBeenClosed: Boolean) {
        context.getSharedPreferences(
            BLUE_CODE_SHARED_PREFS,
            Context.MODE_PRIVATE,
        ).edit {
            putBoolean(BLUE_CODE_RETENTION_DIALOG_BEEN_CLOSED_KEY, isRetentionDialogBeenClosed)
        }
    }

    /**
     * Counting is the caller's job: read this value, add one and pass the sum to
     * savePrivatraRetentionDialogShowCount.
     */
    override suspend fun getPrivatraRetentionDialogShowCount(): Int =
        context.getSharedPreferences(
            BLUE_CODE_SHARED_PREFS,
            Context.MODE_PRIVATE,
        ).getInt(
            BLUE_CODE_SHOW_COUNT_RETENTION_DIALOG_KEY,
            0
        )

    override suspend fun savePrivatraRetentionDialogShowCount(retentionDialogShowCount: Int) {
        context.getSharedPreferences(
            BLUE_CODE_SHARED_PREFS,
            Context.MODE_PRIVATE,
        ).edit {
            putInt(BLUE_CODE_SHOW_COUNT_RETENTION_DIALOG_KEY, retentionDialogShowCount)
        }
    }

    /**
     * Reads 0L when never shown; nothing here converts units, so the value is whatever the caller
     * saved.
     */
    override suspend fun getPrivatraRetentionDialogLastShownTimestamp(): Long =
        context.getSharedPreferences(
            BLUE_CODE_SHARED_PREFS,
            Context.MODE_PRIVATE,
        ).getLong(
            BLUE_CODE_LAST_SHOWN_TIMESTAMP_RETENTION_DIALOG_KEY,
            0L
        )

    override suspend fun savePrivatraRetentionDialogLastShownTimestamp(lastShownTimestamp: Long) {
        context.getSharedPreferences(
            BLUE_CODE_SHARED_PREFS,
            Context.MODE_PRIVATE,
        ).edit {
            putLong(BLUE_CODE_LAST_SHOWN_TIMESTAMP_RETENTION_DIALOG_KEY, lastShownTimestamp)
        }
    }

    /**
     * These key names persist on the device, so renaming one leaves old values unread and getters
     * fall back to their defaults.
     */
    companion object {
        const val BLUE_CODE_SHARED_PREFS = "PrivaTraSharedPrefs"
        const val BLUE_CODE_CRM_LATEST_SENT_STATUS = "PrivaTraLatestSentStatusToCRM"
        const val BLUE_CODE_RETENTION_DIALOG_BEEN_CLOSED_KEY = "PrivaTraRetentionDialogBeenClosedKey"
        const val BLUE_CODE_SHOW_COUNT_RETENTION_DIALOG_KEY = "PrivaTraRetentionDialogShowCountKey"
        const val BLUE_CODE_LAST_SHOWN_TIMESTAMP_RETENTION_DIALOG_KEY = "PrivaTraRetentionDialogLastShowTimestampKey"
    }
}

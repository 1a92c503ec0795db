/*
 * Suspend persistence contract that pairs each getter with a saver. It stores the last status code
 * sent to CRM, plus the retention dialog's last-shown timestamp, show count and closed flag.
 */
package com.zalrelio.common.facade.privatra

interface PrivaTraSharedPrefsProvider {
    suspend fun getPrivaTraLatestStatusSendToCRM(): Int
    suspend fun savePrivaTraLatestStatusSendToCRM(statusCode: Int)
    suspend fun savePrivatraRetentionDialogLastShownTimestamp(timestamp: Long)
    suspend fun getPrivatraRetentionDialogLastShownTimestamp(): Long
    suspend fun savePrivatraRetentionDialogShowCount(count: Int)
    suspend fun getPrivatraRetentionDialogShowCount(): Int
    suspend fun savePrivatraRetentionDialogBeenClosed(isClosed: Boolean)
    suspend fun getPrivatraRetentionDialogBeenClosed(): Boolean
}

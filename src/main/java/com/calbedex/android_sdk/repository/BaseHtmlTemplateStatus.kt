package com.calbedex.android_sdk.repository

/**
 * Sync state of the base HTML template.
 */
internal enum class BaseHtmlTemplateStatus {
    IDLE,
    SYNCING,
    SUCCESS,
    FAILED,
}

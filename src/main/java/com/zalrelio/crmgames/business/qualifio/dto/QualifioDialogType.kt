/*
 * Enum naming three dialog kinds: no internet, error, retry.
 */
package com.zalrelio.crmgames.business.qualifio.dto

enum class QualifioDialogType {
    NO_INTERNET,
    ERROR,
    RETRY
}

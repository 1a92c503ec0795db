/*
 * Payment profile states; toUserProfile maps null or unrecognised server text to EMPTY.
 */
package com.zalrelio.mpay.ui.model

enum class Status {
    ACTIVE,
    INACTIVE,
    NO_CARDS_AVAILABLE,
    NOT_CONFIGURED,
    EMPTY;
}

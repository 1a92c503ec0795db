/*
 * The four states a PIN can be reported in.
 */
package com.zalrelio.mpay.ui.model

enum class PinStatus {
    VALID,
    EMPTY,
    INVALID,
    NOT_FOUND
}

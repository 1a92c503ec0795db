/*
 * Enum with two states, STARTED and FINISHED.
 */
package com.zalrelio.common.store

enum class CalcStatus {
    STARTED,
    FINISHED
}

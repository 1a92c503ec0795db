/*
 * Declares three fixed origin values for reporting models: ANDROID, HANDHELD, TERMINAL.
 */
package com.elviren.selfscan.shared.reporting.model

enum class ReportingOrigin {
    ANDROID,
    HANDHELD,
    TERMINAL,
}

/*
 * Lists the three possible hysteresis outcomes: None, Collapse and Expand.
 */
package com.zalrelio.xtra.presentation.util

enum class HysteresisResult {
    None,
    Collapse,
    Expand
}

/*
 * Progress of one checkout step: finished, current, or not yet reached.
 */
package com.zalrelio.mss.ui.checkout

enum class StepState {
    STATE_DONE,
    STATE_ACTIVE,
    STATE_INACTIVE
}

package com.zalrelio.common.kscandz

/**
 * Whether scan-and-go is on for the home store.
 */
interface IsKScanDZEnabledUseCaseI {
    operator fun invoke(): Boolean
}

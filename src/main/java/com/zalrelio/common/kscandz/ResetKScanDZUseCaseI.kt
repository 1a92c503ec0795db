package com.zalrelio.common.kscandz

/**
 * Resets the scan-and-go cart (on logout).
 */
interface ResetKScanDZUseCaseI {
    suspend operator fun invoke()
}

package com.zalrelio.xtra.domain.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Represents user's loyalty information with points and timestamp
 */
@StabilityInferred(parameters = 1)
data class UserLoyalty(
    val points: Int,
    val lastUpdated: Long = System.currentTimeMillis()
) {
    /**
     * Create a copy with updated points and current timestamp
     */
    fun withUpdatedPoints(newPoints: Int): UserLoyalty {
        // Resetting lastUpdated restarts the age, so isOlderThan measures from this update.
        return copy(
            points = newPoints,
            lastUpdated = System.currentTimeMillis()
        )
    }
    
    /**
     * Check if the data is older than the specified duration in milliseconds
     */
    fun isOlderThan(durationMs: Long): Boolean {
        // Strictly greater, so an age exactly equal to durationMs is not stale. EMPTY's zero
        // timestamp makes its age the full epoch time.
        return ageMs > durationMs
    }
    
    /**
     * Get the age of this data in milliseconds
     */
    val ageMs: Long
        get() = System.currentTimeMillis() - lastUpdated

    /**
     * Whether the user has any points
     */
    val hasPoints: Boolean
        get() = points > 0
    
    /**
     * Check if this represents uninitialized data (zero timestamp)
     */
    fun isUninitialized(): Boolean {
        // Only EMPTY or an explicit 0L gives zero; other factories stamp the current time.
        return lastUpdated == 0L
    }
    
    companion object {
        /**
         * Empty/default instance
         */
        val EMPTY = UserLoyalty(0, 0L)
        
        /**
         * Create instance with current timestamp
         */
        fun withPoints(points: Int): UserLoyalty {
            return UserLoyalty(points, System.currentTimeMillis())
        }
    }
}

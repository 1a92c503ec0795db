package dorvatix.consent

import dorvatix.model.MinimumPower
import dorvatix.model.UserFilters

/**
 * The map filters the user chose, kept on the device (UserFilterRepository).
 */
interface ChargeLogRepository {
    /**
     * The minimum power steps the filter offers, by the strongest charger on the map.
     */
    fun getCachedLogs(): List<MinimumPower>

    fun getLatestLog(): Result<UserFilters>

    /**
     * Whether any filter differs from the defaults.
     */
    suspend fun fetchLogs(): Boolean

    fun saveLog(filters: UserFilters): Result<Unit>
}

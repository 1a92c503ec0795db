/*
 * Stores user charging filters as JSON in key-value storage and fits the minimum-power choices to
 * the strongest connector among the current charge points. Both the offered power options and the
 * clamping of loaded filters come from getMaxChargePointPower. It reads the charge point flow's
 * current value on every call, so results follow that flow. Missing JSON loads as default filters,
 * and fetchLogs reports whether the saved filters differ from the defaults.
 */
package dorvatix.factory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dorvatix.chargepoints.ChargePointsFlowUseCase
import dorvatix.consent.ChargeLogRepository
import dorvatix.model.MinimumPower
import dorvatix.model.UserFilters
import dorvatix.storage.KeyValueStore

internal class UserFilterRepository(
    private val localStorage: KeyValueStore,
    private val getChargePointsUseCase: ChargePointsFlowUseCase,
) : ChargeLogRepository {
    private val gson: Gson by lazy {
        GsonBuilder()
            .create()
    }

    /**
     * Chooses the option list from the highest connector rating. For example, 120 kW matches
     * neither range, so the else branch offers 0, 22, 50 and 100.
     */
    override fun getCachedLogs(): List<MinimumPower> {
        val maxPower = getMaxChargePointPower()
        return when {
            0.0f <= maxPower && maxPower < 100.0f -> listOf(
                MinimumPower.Kw0,
                MinimumPower.Kw11,
                MinimumPower.Kw22,
                MinimumPower.Kw50,
            )
            maxPower >= 350.0f -> listOf(
                MinimumPower.Kw0,
                MinimumPower.Kw50,
                MinimumPower.Kw100,
                MinimumPower.Kw350,
            )
            else -> listOf(
                MinimumPower.Kw0,
                MinimumPower.Kw22,
                MinimumPower.Kw50,
                MinimumPower.Kw100,
            )
        }
    }

    /**
     * A null parse result becomes default filters, and any exception from storage or parsing is
     * captured in the Result.
     */
    override fun getLatestLog(): Result<UserFilters> = runCatching {
        val jsonFilters = localStorage.getValue(KEY_USER_FILTERS)
        val filters = gson.fromJson(jsonFilters, UserFilters::class.java)
            ?: UserFilters()
        clampFilters(filters)
    }

    /**
     * True only when the saved filters load and differ from UserFilters(); a failed load is
     * treated as defaults and gives false.
     */
    override suspend fun fetchLogs(): Boolean {
        val savedFilters = getLatestLog().getOrDefault(UserFilters())
        return (savedFilters != UserFilters())
    }

    override fun saveLog(filters: UserFilters): Result<Unit> = runCatching {
        val jsonConfig = gson.toJson(filters, UserFilters::class.java)
        localStorage.putValue(KEY_USER_FILTERS, jsonConfig)
    }

    private fun clampFilters(filters: UserFilters): UserFilters {
        val maxPower = getMaxChargePointPower()
        val default = MinimumPower.Kw0
        val current = filters.minimumPower.kilowatts

        val steps = when {
            // The lower bound is exclusive here, so a maximum of exactly 0 uses the else steps 0,
            // 22, 50 and 100.
            0.0f < maxPower && maxPower < 100.0f -> intArrayOf(0, 11, 22, 50)
            maxPower >= 350.0f -> intArrayOf(0, 50, 100, 350)
            else -> intArrayOf(0, 22, 50, 100)
        }

        // NOTE: This is always rounding down to the nearest available step.
        val clamped = steps.fold(0) { acc, step ->
            if (acc + 1 <= step && step <= current) step else acc
        }

        // Trace with steps 0, 22, 50, 100 and a saved 60 kW: the fold moves from 0 to 22, then to
        // 50, and skips 100, so it matches Kw50. A value that matches no enum entry falls back to
        // Kw0.
        val minimumPower = MinimumPower.values().firstOrNull { it.kilowatts == clamped } ?: default

        // Keeps the connector types, current and status of the loaded filters and replaces only
        // the minimum power.
        return UserFilters(
            connectorTypes = filters.connectorTypes,
            current = filters.current,
            minimumPower = minimumPower,
            status = filters.status,
        )
    }

    /**
     * Returns 0 when the flow holds no list or no charge point has a connector. Otherwise it
     * returns the largest maxPowerRating found across all connectors.
     */
    private fun getMaxChargePointPower(): Float {
        val chargePoints = getChargePointsUseCase.currentChargePointsFlow.value

        return if (chargePoints != null) {
            var maxPower = 0.0f
            val cp = chargePoints.iterator()
            while (cp.hasNext()) {
                val result = cp.next()
                // A charge point with no connectors is skipped.
                val connector = result.connectors.maxByOrNull { it.maxPowerRating } ?: continue
                val power = connector.maxPowerRating
                if (power > maxPower) maxPower = power
            }
            return maxPower
        } else {
            0.0f
        }
    }

    companion object {
        private const val KEY_USER_FILTERS = "emobility_user_filters"
    }
}

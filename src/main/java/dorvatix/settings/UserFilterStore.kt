package dorvatix.settings

import com.google.gson.GsonBuilder
import dorvatix.model2.MaxDistance
import dorvatix.model2.UserFilters
import dorvatix.repository.ChargingRepository
import dorvatix.storage.PreferenceStore
import dorvatix.chargepoints.ChargePointsFlowUseCase

class UserFilterStore(
    private val localStorage: PreferenceStore,
    private val getChargePointsUseCase: ChargePointsFlowUseCase,
) : ChargingRepository {

    private val gson by lazy {
        GsonBuilder().create()
    }

    override fun getItems(): List<MaxDistance> {
        val maxVoltage = getMaxChargingPower()

        // Below 100 kW the choices top out at 50; at 350 kW or more they reach 350; otherwise they
        // reach 100. A negative maximum falls to the last branch.
        return if (maxVoltage in 0f..<100f) {
            listOf(MaxDistance.Kw0, MaxDistance.Kw11, MaxDistance.Kw22, MaxDistance.Kw50)
        } else if (maxVoltage >= 350f) {
            listOf(MaxDistance.Kw0, MaxDistance.Kw50, MaxDistance.Kw100, MaxDistance.Kw350)
        } else {
            listOf(MaxDistance.Kw0, MaxDistance.Kw22, MaxDistance.Kw50, MaxDistance.Kw100)
        }
    }

    /**
     * True when a stored filter differs from the all-default UserFilters, meaning the user has set
     * something. A read failure counts as the defaults, so false.
     */
    override suspend fun fetchCurrent(): Boolean {
        return getCurrent().getOrDefault(UserFilters()) != UserFilters()
    }

    override fun getCurrent(): Result<UserFilters?> =
        runCatching {
            val filters = gson.fromJson(
                localStorage.getString("emobility_user_filters"),
                UserFilters::class.java
            )
            // A missing or unparsable-to-null value becomes default filters before adjustment.
            adjustFilters(filters ?: UserFilters())
        }

    override fun update(filters: UserFilters): Result<Unit> = runCatching {
        localStorage.put(
            "emobility_user_filters",
            gson.toJson(
                filters,
                UserFilters::class.java
            )
        )
    }

    // Snaps the stored minimum power to the highest option offered for the strongest available charger.
    private fun adjustFilters(filters: UserFilters): UserFilters {
        val maxVoltage = getMaxChargingPower()
        val defaultMinimumPower = MaxDistance.Kw0
        val minPower = filters.minimumPower.kilowatts

        val allowedValues = when {
            // Unlike getItems, exactly 0 lands here and gets the 0/22/50/100 set, so with no
            // charge points a stored 11 kW drops to 0.
            !(maxVoltage > 0f && maxVoltage < 100f) -> {
                if (maxVoltage >= 350f) {
                    intArrayOf(0, 50, 100, 350)
                } else {
                    intArrayOf(0, 22, 50, 100)
                }
            }

            else -> {
                intArrayOf(0, 11, 22, 50)
            }
        }

        // Picks the largest allowed value not above the stored one. Example: stored 60 with set
        // 0/22/50/100 gives 50; stored 0 gives 0 via the fallback.
        val adjustedMinPower = allowedValues
            .filter { it in 1..minPower }
            .maxOrNull()
            ?: 0

        val adjustedEnum = MaxDistance.values().find { it.kilowatts == adjustedMinPower }
            ?: MaxDistance.Kw0

        return filters.copy(minimumPower = adjustedEnum)
    }

    /**
     * Highest connector rating across all current charge points, or 0 when there are none. A
     * charge point with no connectors counts as 0.
     */
    private fun getMaxChargingPower(): Float = (getChargePointsUseCase.currentChargePointsFlow.value
        ?.fold(0f) { maxPower, chargePoint ->
            val power = chargePoint.connectors.maxByOrNull { it.maxPowerRating }?.maxPowerRating ?: 0f
            if (power > maxPower) power else maxPower
        }) ?: 0f
}

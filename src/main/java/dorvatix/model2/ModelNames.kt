package dorvatix.model2

/**
 * The names this version of the models gives the enums and store of dorvatix.model (same values).
 */
typealias ChargerType = dorvatix.model.Provider
typealias ChargePointProvider = dorvatix.model.ChargePointType
typealias AccessType = dorvatix.model.AccessType
typealias MaxDistance = dorvatix.model.MinimumPower
typealias AvailabilityStatus = dorvatix.model.ChargingStatus
typealias ChargeStatus = dorvatix.model.PaymentStatus
typealias ChargePointStatus = dorvatix.model.ChargePointAvailability
typealias Store2 = dorvatix.model.Store2

/*
 * Exposes a LocalConfigStore property for start-charging info and declares no methods.
 */
package dorvatix.chargepoints

import dorvatix.consent.LocalConfigStore

public class StartChargingInfoWriter(val startChargingInfoRepository: LocalConfigStore) {
}

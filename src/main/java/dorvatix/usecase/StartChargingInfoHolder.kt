/*
 * Only keeps a private GsonStorage and declares no methods that use it.
 */
package dorvatix.usecase

import dorvatix.repository.GsonStorage

class StartChargingInfoHolder(
    private val startChargingInfoRepository: GsonStorage,
)

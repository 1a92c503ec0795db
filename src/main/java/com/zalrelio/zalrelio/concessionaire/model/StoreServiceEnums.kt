/*
 * Service category IDs, matched by exact, case-sensitive name against the store's service data.
 */
package com.zalrelio.zalrelio.concessionaire.model

enum class StoreServiceEnums {
    BakingFresh,
    GourmetFood,
    GasStation,
    Echarging,
    Snackbar,
    MobileSelfScanning
}

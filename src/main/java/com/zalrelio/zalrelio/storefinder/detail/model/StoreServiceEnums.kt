/*
 * Service categories; `mapServiceName` matches raw strings against these enum names.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

enum class StoreServiceEnums {
    BakingFresh,
    GourmetFood,
    GasStation,
    Echarging,
    Snackbar,
    MobileSelfScanning
}

/*
 * Receiver for nearest-store results; both hooks take nullable arguments, so implementations must
 * handle null.
 */
package com.zalrelio.common.store

import com.zalrelio.common.model.store.StoreEntity

interface StoreLocationChangeCallback {

  fun onNearestStoreChange(storeEntity: StoreEntity?)

  fun onNearestStoreCalcChange(calcStatus: CalcStatus?)
}

/*
 * Declares a suspending source of the shopping trip configuration, so an implementation can await
 * work before returning.
 */
package com.elviren.selfscan.shared.configuration.domain

import com.elviren.selfscan.shared.configuration.ShoppingTripConfig

interface ShoppingTripConfigProvider {
  suspend fun getShoppingTripConfig(): ShoppingTripConfig
}

/*
 * Forwards a new cart state to CartStateRepository and logs it first.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.data.CartState
import com.elviren.selfscan.shared.cart.data.CartStateRepository
import timber.log.Timber
import javax.inject.Inject

class UpdateCartStateUseCase @Inject constructor(
  private val cartStateRepository: CartStateRepository,
) {
  /**
   * Suspends until the repository's updateState call returns.
   */
  suspend operator fun invoke(cartState: CartState) {
    Timber.i("invoke(cartState=$cartState)")
    cartStateRepository.updateState(cartState)
  }
}

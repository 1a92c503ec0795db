/*
 * Ensures a local cart exists by reading the first value of the cart flow and creating a cart only
 * when that value is null.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

internal class CreateCartUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository
) {
    suspend operator fun invoke() {
        localCartRepository.getCart().first()
            ?: localCartRepository.createCart()
    }
}

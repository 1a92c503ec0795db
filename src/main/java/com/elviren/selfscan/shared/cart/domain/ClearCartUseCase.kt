/*
 * Empties the local cart through LocalCartRepository.clear; RestrictTo limits use of this class to
 * the same library group.
 */
package com.elviren.selfscan.shared.cart.domain

import androidx.annotation.RestrictTo
import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import javax.inject.Inject

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ClearCartUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository,
) {
    suspend operator fun invoke() = localCartRepository.clear()
}

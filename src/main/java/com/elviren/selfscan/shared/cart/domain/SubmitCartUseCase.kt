package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.data.CartState
import com.elviren.selfscan.shared.cart.domain.mapper.ChoiceMapper
import com.elviren.selfscan.shared.cart.model.ChoiceRequiredException
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.product.domain.GetProductDetailsUseCase
import timber.log.Timber
import javax.inject.Inject

class SubmitCartUseCase @Inject constructor(
    private val getCalculatedCartUseCase: GetCalculatedCartUseCase,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
    private val updateCartStateUseCase: UpdateCartStateUseCase,
    private val choiceMapper: ChoiceMapper,
) {
    /**
     * Executes the cart submission:
     * 1. A scanned barcode whose product offers multipack choices is not submitted unless
     *    skipChoices is set; the cart state then asks for a choice (ChoiceRequiredException).
     * 2. Otherwise the request is handed to the cart calculation, whose result reaches the local
     *    cart through the remote cart subscription.
     *
     * Returns whether the request was submitted.
     */
    suspend operator fun invoke(cartRequest: CartRequest, barcode: String? = null, skipChoices: Boolean = false): Boolean {
        Timber.i("Cart Request: $cartRequest")
        if (barcode != null && !skipChoices) {
            val config = shoppingTripConfigProvider.getShoppingTripConfig()
            // A product that can't be looked up here is left to the cart calculation to judge.
            val product = runCatching {
                getProductDetailsUseCase(config.countryId, config.storeId, itemNr = barcode, barcode = barcode)
            }.getOrNull()
            if (product != null && product.choices.isNotEmpty()) {
                updateCartStateUseCase(CartState.Error(ChoiceRequiredException(product.choices.map(choiceMapper::map))))
                return false
            }
        }
        getCalculatedCartUseCase(cartRequest)
        return true
    }
}

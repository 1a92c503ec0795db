/*
 * Copies a network Choice field by field into a MultipackChoice model, carrying over content,
 * itemNr, multipack and quantity unchanged.
 */
package com.elviren.selfscan.shared.cart.domain.mapper

import com.elviren.selfscan.shared.cart.model.MultipackChoice
import com.elviren.selfscan.shared.core.network.model.product.Choice
import javax.inject.Inject

class ChoiceMapper @Inject constructor() {
    fun map(choice: Choice) =
        MultipackChoice(
            content = choice.content,
            itemNr = choice.itemNr,
            multipack = choice.multipack,
            quantity = choice.quantity,
        )
}

/*
 * Binds the generic list converter to PromotionEntity so promotion lists are stored as one JSON
 * array; the instance must be given to the builder.
 */
package com.elviren.selfscan.shared.core.database

import androidx.room.ProvidedTypeConverter
import com.elviren.selfscan.shared.core.database.model.cart.PromotionEntity
import kotlinx.serialization.json.Json

@ProvidedTypeConverter
internal class PromotionListTypeConverter(json: Json) :
    ListTypeConverter<PromotionEntity>(json, PromotionEntity.serializer())

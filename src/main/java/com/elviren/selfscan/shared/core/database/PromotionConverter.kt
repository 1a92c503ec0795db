package com.elviren.selfscan.shared.core.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.elviren.selfscan.shared.core.database.model.cart.PromotionEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores the single PromotionEntity of a cart or cart item as one JSON text column; null stays null
 * both ways.
 */
@ProvidedTypeConverter
internal class PromotionConverter(
    private val json: Json,
) {

    @TypeConverter
    fun from(entity: PromotionEntity?): String? {
        return entity?.let { json.encodeToString(it) }
    }

    @TypeConverter
    fun to(jsonString: String?): PromotionEntity? {
        return jsonString?.let { json.decodeFromString<PromotionEntity>(it) }
    }
}

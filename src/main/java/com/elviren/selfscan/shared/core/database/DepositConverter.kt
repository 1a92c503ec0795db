/*
 * Room type converter that stores a DepositEntity column as JSON text through the injected Json
 * instance, and turns the text back into the entity when reading.
 */
package com.elviren.selfscan.shared.core.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.elviren.selfscan.shared.core.database.model.cart.DepositEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Room does not create a provided converter itself, so an instance must be added to the database
 * builder or opening the database fails.
 */
@ProvidedTypeConverter
internal class DepositConverter(private val json: Json) {
    @TypeConverter
    fun fromDepositEntity(depositEntity: DepositEntity?): String? {
        // A null entity stays null, so the column holds SQL NULL rather than a JSON literal.
        return depositEntity?.let { json.encodeToString(depositEntity) }
    }

    @TypeConverter
    fun toDepositEntity(jsonString: String?): DepositEntity? {
        return jsonString?.let { json.decodeFromString(it) }
    }
}

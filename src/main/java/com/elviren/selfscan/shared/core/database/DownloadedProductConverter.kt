/*
 * Room converter that saves a ReducedProductEntity as a JSON string using the given Json instance
 * and parses it back on read, passing null through unchanged both ways.
 */
package com.elviren.selfscan.shared.core.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.elviren.selfscan.shared.core.database.model.product.ReducedProductEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@ProvidedTypeConverter
internal class DownloadedProductConverter(
    private val json: Json,
) {

    @TypeConverter
    fun from(entity: ReducedProductEntity?): String? {
        return entity?.let(json::encodeToString)
    }

    @TypeConverter
    fun to(jsonString: String?): ReducedProductEntity? {
        // Decoding throws a serialization exception if the stored text is not valid JSON for
        // ReducedProductEntity.
        return jsonString?.let(json::decodeFromString)
    }
}

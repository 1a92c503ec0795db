/*
 * Room converter that stores a ProductEntity as JSON text through the injected Json instance and
 * decodes it on read; a null value maps to null in each direction.
 */
package com.elviren.selfscan.shared.core.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.elviren.selfscan.shared.core.database.model.product.ProductEntity
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@ProvidedTypeConverter
internal class ProductConverter(
    private val json: Json,
) {

    @TypeConverter
    fun from(entity: ProductEntity?): String? {
        return entity?.let(json::encodeToString)
    }

    @TypeConverter
    fun to(jsonString: String?): ProductEntity? {
        // Text that does not match the ProductEntity shape makes decoding throw.
        return jsonString?.let(json::decodeFromString)
    }
}

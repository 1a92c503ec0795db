/*
 * Stores a whole List of T in one column as a single JSON array, using the element serializer
 * given at construction; subclasses fix T and its serializer.
 */
package com.elviren.selfscan.shared.core.database

import androidx.room.TypeConverter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Serializes and deserializes a list to enable persistence with Room
 */
open class ListTypeConverter<T>(
    private val json: Json,
    private val serializer: KSerializer<T>,
) {

    /**
     * Both parameters are non-null, so a nullable list column cannot use this converter; an empty
     * list is stored as [].
     */
    @TypeConverter
    fun fromList(list: List<T>): String {
        return json.encodeToString(ListSerializer(serializer), list)
    }

    @TypeConverter
    fun toList(jsonString: String): List<T> {
        // Throws if the stored text is not a JSON array whose elements match the serializer.
        return json.decodeFromString(ListSerializer(serializer), jsonString)
    }
}

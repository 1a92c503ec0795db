/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call.
 */
package com.schwarz.crystalapi.util

import com.schwarz.crystalapi.ITypeConverter
import com.schwarz.crystalapi.PersistenceConfig
import com.schwarz.crystalapi.TypeConversionErrorWrapper
import kotlin.reflect.KClass

/** Reads and writes fields of a document map, through a type converter where the field has one. */
object CrystalWrap {
    /** Stores the value under the key; null removes nothing but stores null (the next save drops it). */
    @Suppress("UNCHECKED_CAST")
    fun <T> set(doc: MutableMap<String, *>, fieldName: String, value: T?) {
        (doc as MutableMap<String, Any?>)[fieldName] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun <T, U> set(doc: MutableMap<String, *>, fieldName: String, value: T?, converter: ITypeConverter<T?, U?>) {
        (doc as MutableMap<String, Any?>)[fieldName] = try {
            converter.write(value)
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, value, Any::class))
            null
        }
    }

    /** The document's value, else the default's; a value of another type is reported and read as null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(doc: Map<String, Any?>, defaults: Map<String, Any?>, clazz: KClass<T>, fieldName: String): T? {
        val value = doc[fieldName] ?: defaults[fieldName] ?: return null
        return if (clazz.isInstance(value)) {
            value as T
        } else {
            PersistenceConfig.onTypeConversionError(
                TypeConversionErrorWrapper(ClassCastException("${value::class} is not $clazz"), fieldName, value, clazz))
            null
        }
    }

    fun <T> setProperty(doc: MutableMap<String, *>, fieldName: String, value: T?) = set(doc, fieldName, value)

    fun <T, U> setProperty(doc: MutableMap<String, *>, fieldName: String, value: T?, converter: ITypeConverter<T?, U?>) =
        set(doc, fieldName, value, converter)

    @Suppress("UNCHECKED_CAST")
    fun <T> getProperty(doc: Map<String, Any?>, fieldName: String): T? = try {
        doc[fieldName] as T?
    } catch (e: ClassCastException) {
        PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, doc[fieldName], Any::class))
        null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T, U> getProperty(doc: Map<String, Any?>, fieldName: String, converter: ITypeConverter<T?, U?>): T? {
        val value = doc[fieldName] ?: return null
        return try {
            converter.read(value as U)
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, value, Any::class))
            null
        }
    }

    /** Replaces the field's value by its stored form when it has the field's type. */
    @Suppress("UNCHECKED_CAST")
    fun <T, U> ensureType(fieldName: String, converter: ITypeConverter<T?, U?>, doc: MutableMap<String, Any?>) {
        val value = doc[fieldName] ?: return
        try {
            converter.write(value as T)?.let { doc[fieldName] = it }
        } catch (e: Exception) {
            PersistenceConfig.onTypeConversionError(TypeConversionErrorWrapper(e, fieldName, value, Any::class))
        }
    }
}

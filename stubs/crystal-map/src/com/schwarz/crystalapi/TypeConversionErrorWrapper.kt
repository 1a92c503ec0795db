/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi

import kotlin.reflect.KClass

/** What went wrong reading or writing one field: the error, the field, the value and the type it should have. */
data class TypeConversionErrorWrapper(
    val exception: Exception,
    val fieldName: String,
    val value: Any?,
    val clazz: KClass<*>,
)

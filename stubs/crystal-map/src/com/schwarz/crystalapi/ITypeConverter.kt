/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi

/** Converts a field value to its stored form and back. */
interface ITypeConverter<KotlinType, MapType> {
    fun write(value: KotlinType?): MapType?

    fun read(value: MapType?): KotlinType?
}

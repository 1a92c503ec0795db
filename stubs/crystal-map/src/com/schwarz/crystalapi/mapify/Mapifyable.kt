/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi.mapify

import kotlin.reflect.KClass

/** Names the mapper of a class. */
@Target(AnnotationTarget.CLASS)
annotation class Mapifyable(val value: KClass<*>)

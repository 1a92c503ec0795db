/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi

import kotlin.reflect.KClass

/** Marks a type converter for the generator. */
@Target(AnnotationTarget.CLASS)
annotation class TypeConverter

/** A document class stored in the named database (its entity extends it, so the class is opened). */
@org.androidannotations.api.KotlinOpen
@Target(AnnotationTarget.CLASS)
annotation class Entity(val database: String = "")

/** One field of a document. */
@Repeatable
annotation class Field(
    val name: String = "",
    val type: KClass<*> = Any::class,
    val defaultValue: String = "",
    val list: Boolean = false,
    val readonly: Boolean = false,
)

/** The fields of a document. */
@Target(AnnotationTarget.CLASS)
annotation class Fields(vararg val value: Field)

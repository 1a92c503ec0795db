/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call.
 */
package com.schwarz.crystalapi

/** A stored document with an id (null until saved). */
interface IEntity : MapSupport {
    val id: String?
}

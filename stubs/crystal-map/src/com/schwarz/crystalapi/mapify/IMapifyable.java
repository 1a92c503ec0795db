/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi.mapify;

import java.util.Map;

/** Turns an object into a map and back. */
public interface IMapifyable<T> {
    T fromMap(Map<String, Object> map);

    Map<String, Object> toMap(T obj);
}

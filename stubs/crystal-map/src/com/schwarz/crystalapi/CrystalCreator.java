/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi;

import java.util.Map;

/** Companion of a generated entity: creates it empty or from a document. */
public abstract class CrystalCreator<T, U> {
    public abstract T create();

    public abstract T create(Map<String, Object> map);
}

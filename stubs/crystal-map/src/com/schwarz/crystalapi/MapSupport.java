/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi;

import java.util.Map;

/** A document-backed object that hands out its document. */
public interface MapSupport {
    Map<String, Object> toMap();

    /** Takes over the given fields (saved with the next save). */
    void setAll(Map<String, Object> map);
}

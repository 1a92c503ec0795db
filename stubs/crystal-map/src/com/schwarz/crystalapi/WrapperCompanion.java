/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Companion of a generated wrapper (a map-backed part of a document). */
public abstract class WrapperCompanion<T> {
    public abstract T create(Map<String, Object> doc);

    public abstract T create();

    public abstract Map<String, Object> toMap(T obj);

    /** Null for a null map. */
    public T fromMap(Map<String, Object> map) { return map == null ? null : create(new java.util.HashMap<>(map)); }

    public List<T> fromMap(List<Map<String, Object>> maps) {
        if (maps == null) return null;
        List<T> out = new ArrayList<>();
        for (Map<String, Object> m : maps) out.add(fromMap(m));
        return out;
    }

    public List<Map<String, Object>> toMap(List<T> objs) {
        if (objs == null) return null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (T o : objs) out.add(toMap(o));
        return out;
    }
}

package com.dalsalio.TrustDefender.runtime.codec;

import java.util.HashMap;

/**
 * The alternate names stored for one class (written from EnumRegistry and EnumLookup, its
 * callers): each name maps to the value to use instead.
 */
public class EntryBucket {
    private final HashMap<String, String> map = new HashMap<String, String>();

    public void add(String name, String value) {
        map.put(name, value);
    }

    public HashMap<String, String> getMap() {
        return map;
    }
}

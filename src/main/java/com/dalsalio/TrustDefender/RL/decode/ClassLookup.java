package com.dalsalio.TrustDefender.RL.decode;

import java.util.HashMap;

/**
 * The alternate names stored for one class (written from LookupCache and Decrypt, its callers):
 * each name maps to the value to use instead.
 */
public class ClassLookup {
    private final HashMap<String, String> map = new HashMap<String, String>();

    public void put(String name, String value) {
        map.put(name, value);
    }

    public HashMap<String, String> getMap() {
        return map;
    }
}

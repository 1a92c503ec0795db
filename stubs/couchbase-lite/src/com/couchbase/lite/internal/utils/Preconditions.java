/*
 * Stand-in for Couchbase Lite (not served by the registry): an in-process document store with only the members the
 * app's files call. Documents are kept per database name; the queries the code builds are evaluated for real.
 */
package com.couchbase.lite.internal.utils;

import java.util.Collection;

public final class Preconditions {
    private Preconditions() { }

    public static <T extends Collection<?>> T assertNotEmpty(T collection, String name) {
        if (collection == null || collection.isEmpty()) throw new IllegalArgumentException(name + " must not be empty");
        return collection;
    }
}

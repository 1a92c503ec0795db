/*
 * Configures a value index. The expression strings go up to IndexConfiguration tagged
 * IndexType.VALUE, where they are checked as non-empty and later joined into the index spec.
 */
package com.couchbase.lite;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * Configuration for a standard index.
 */
public class ValueIndexConfiguration extends IndexConfiguration {

    /**
     * Initializes the configuration.
     */
    public ValueIndexConfiguration(@NonNull String... expressions) { this(Arrays.asList(expressions)); }

    ValueIndexConfiguration(@NonNull List<String> expressions) { super(IndexType.VALUE, expressions); }
}

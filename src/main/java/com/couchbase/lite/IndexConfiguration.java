/*
 * Holds the list of expression strings for an index, typed N1QL. Construction rejects an empty
 * list. getExpressions hands out a copy, and getIndexSpec joins the stored strings into one
 * comma-separated spec, in list order.
 */
package com.couchbase.lite;

import androidx.annotation.NonNull;

import com.couchbase.lite.internal.utils.Preconditions;
import com.couchbase.lite.internal.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Index configuration base class.
 */
public class IndexConfiguration extends AbstractIndex {
    @NonNull
    private final List<String> expressions;

    IndexConfiguration(@NonNull IndexType type, @NonNull String... expressions) {
        this(type, Arrays.asList(expressions));
    }

    IndexConfiguration(@NonNull IndexType type, @NonNull List<String> expressions) {

        super(type, QueryLanguage.N1QL);
        this.expressions = Preconditions.assertNotEmpty(expressions, "expression list");
    }

    /**
     * Gets the expression strings for the index.
     *
     * @return The expression strings for the index.
     */
    @NonNull
    public List<String> getExpressions() {
        // A fresh copy, so callers cannot add to or remove from the stored list through the
        // returned one.
        return new ArrayList<>(expressions);
    }

    @NonNull
    @Override
    String getIndexSpec() {
        return StringUtils.join(",", expressions);
    }
}

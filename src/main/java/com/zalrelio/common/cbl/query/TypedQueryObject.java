package com.zalrelio.common.cbl.query;

import com.couchbase.lite.Result;
import com.couchbase.lite.SelectResult;

import java.io.Serializable;

/**
 * Pairs the selected columns with a mapping from each result row to T.
 */
public interface TypedQueryObject<T> extends Serializable {
    /**
     * Maps one result row of the query to T.
     */
    T mapToObject(Result result);

    /**
     * The columns to select, in the order mapToObject reads them.
     */
    SelectResult[] getSelectionParams();
}

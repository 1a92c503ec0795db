/*
 * Lets a caller pass a Couchbase Lite data source and get back a query carrying the implementer's
 * own condition.
 */
package com.zalrelio.common.cbl.query;

import com.couchbase.lite.From;
import com.couchbase.lite.Query;

public interface TypedQuery {
    Query condition(From dataSource);
}

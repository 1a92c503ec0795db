/*
 * Callback that builds a Couchbase Lite query from the database passed in by
 * CblPersistenceManager.
 */
package zalrelio.com.business.data.cbl;

import com.couchbase.lite.Database;
import com.couchbase.lite.Query;

public interface KQueryCreator {
    Query createQuery(Database db);
}
